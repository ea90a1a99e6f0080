/*
 * Tests the plugin against a mocked server. Setup captures the listener that onEnable registers
 * and makes 100-tick delayed tasks run at once. Each test fires a PlayerInteractEvent for a
 * freshly mocked player, then checks the messages, player visibility and hotbar changes that
 * follow.
 */
package main;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.Arrays;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_8_R3.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.junit.*;

import main.Events.interact_Listener;

public class main_2Test {

	main_2 plugin = mock(main_2.class, CALLS_REAL_METHODS);
	Player other = mock(Player.class);
	interact_Listener listener;

	static {
		// Runs once per class load because Bukkit.setServer rejects a second server. Deep stubs
		// make getPluginManager and getScheduler return mocks that the setup can stub.
		Bukkit.setServer(mock(CraftServer.class, RETURNS_DEEP_STUBS));
	}

	@Before
	public void enable() {
		doAnswer(i -> listener = i.getArgument(0)).when(Bukkit.getPluginManager()).registerEvents(any(), eq(plugin));
		// Runs the task at once, so the effects of any task scheduled with a 100-tick delay happen
		// within the click and can be verified.
		doAnswer(i -> {
			i.<Runnable>getArgument(1).run();
			return null;
		}).when(Bukkit.getScheduler()).runTaskLater(eq(plugin), any(Runnable.class), eq(100L));
		plugin.onEnable();
	}

	@Test
	public void pluginYmlStartsMain_2() throws Exception {
		assertEquals("main.main_2", new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml")).getMain());
		assertNotNull(listener);
	}

	@Test
	public void blazeRodHidesEveryPlayer() {
		Player p = click(RIGHT_CLICK_AIR, BLAZE_ROD);
		verify(p).sendMessage("§cDu hast ALLE Spieler versteckt");
		verify(p).setItemInHand(argThat(i -> i.getType() == AIR));
		verify(p).hidePlayer(other);
		verify(p.getInventory()).setItem(eq(0), argThat(i -> i.getType() == STICK));
	}

	@Test
	public void stickShowsEveryPlayer() {
		Player p = click(RIGHT_CLICK_BLOCK, STICK);
		verify(p).sendMessage("§aAlle Spieler werden wieder Angezeigt");
		verify(p).showPlayer(other);
		// atLeastOnce allows slot 0 to be written more than once; the test only needs one of those
		// writes to place a blaze rod.
		verify(p.getInventory(), atLeastOnce()).setItem(eq(0), argThat(i -> i.getType() == BLAZE_ROD));
	}

	@Test
	public void otherClicksChangeNothing() {
		// Left clicks, an empty hand and an unrelated item must each leave their player mock
		// untouched.
		verifyNoInteractions(click(LEFT_CLICK_AIR, BLAZE_ROD), click(RIGHT_CLICK_AIR, null), click(RIGHT_CLICK_BLOCK, DIRT));
	}

	private Player click(Action action, Material held) {
		Player p = mock(Player.class, RETURNS_DEEP_STUBS);
		// Stubbed again on each click, so the online list holds the new player and the shared
		// other player.
		doAnswer(i -> Arrays.asList(p, other)).when(Bukkit.getServer()).getOnlinePlayers();
		listener.onInteract(new PlayerInteractEvent(p, action, held == null ? null : new ItemStack(held), null, null));
		return p;
	}
}
