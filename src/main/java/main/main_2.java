/*
 * Stores this plugin in a static field when it is enabled and registers an interact_Listener with
 * the server's plugin manager.
 */
package main;

import main.Events.interact_Listener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main_2 extends JavaPlugin {

	/**
	 * Set only in onEnable, so getInstace returns null before enabling.
	 */
	private static main_2 instance;

	@Override
	public void onEnable() {
		instance = this;
		Bukkit.getPluginManager().registerEvents(new interact_Listener(), this);
	}

	public static main_2 getInstace() {
		return instance;
	}
}
