/*
 * Lets a player toggle whether they see the other online players by right-clicking with a blaze
 * rod, which hides everyone, or a stick, which shows everyone again. Each use empties the held
 * item, and after a delay the opposite item is placed in hotbar slot 0.
 */
package main.Events;

import main.main_2;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class interact_Listener implements Listener{

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		 // Only right-clicks on air or on a block toggle visibility; all other actions are
		 // ignored.
		 if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {	
		if(e.getItem() == null) {
			return;
		}
		if(e.getItem().getType() == Material.BLAZE_ROD) {
		p.sendMessage("§cDu hast ALLE Spieler versteckt");
		p.sendMessage("§6In §c5 §6Sekunden kannst du das Item erst wieder Benutzen");
		// Emptying the hand blocks reuse until the delayed task restores an item.
		p.setItemInHand(new ItemStack(Material.AIR));
		p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
		for(Player all : Bukkit.getOnlinePlayers()) {
			// hidePlayer changes only what p sees, and the loop includes p itself.
			p.hidePlayer(all);
		}
		
		
		
		
		// A delay of 100 ticks is 5 seconds at the standard 20 ticks per second, which matches the
		// message.
		Bukkit.getScheduler().runTaskLater(main_2.getInstace(), new Runnable() {
			@Override
			public void run() {
				p.getInventory().setItem(0, new ItemStack(Material.STICK));	
			}
		}, 100);
		}
		
		else	if(e.getItem().getType() == Material.STICK) {
				p.sendMessage("§aAlle Spieler werden wieder Angezeigt");
				p.sendMessage("§6In §c5 §6Sekunden kannst du das Item erst wieder Benutzen");
				p.setItemInHand(new ItemStack(Material.AIR));
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
				for(Player all : Bukkit.getOnlinePlayers()) {
					p.showPlayer(all);
			
					// This call sits inside the loop, so one delayed task is queued per online
					// player, and each writes a blaze rod into slot 0.
					Bukkit.getScheduler().runTaskLater(main_2.getInstace(), new Runnable() {
						@Override
						public void run() {
							p.getInventory().setItem(0, new ItemStack(Material.BLAZE_ROD));
						}					
					}, 100);
					
				}
		 }
		
			
		 }
		}

	}
