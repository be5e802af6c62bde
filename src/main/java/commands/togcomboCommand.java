/*
 * Toggles a player's UUID in the shared Main.tog collection: if present it is removed and
 * togcombo.tat is sent, otherwise it is added and togcombo.bat is sent. A non-player sender gets
 * togcombo.console instead. Each message is read from config and colour-coded.
 */
package commands;

import color.color_2;

import me.cortez.dmgcombo.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class togcomboCommand implements CommandExecutor {

    private Main plugin;
    public togcomboCommand(Main plugin){
        this.plugin = plugin;
        // Binds itself as the executor, so togcombo must be declared in plugin.yml; otherwise
        // getCommand gives null.
        plugin.getCommand("togcombo").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player))
        {
            sender.sendMessage(color_2.add(plugin.getConfig().getString("togcombo.console")));
            return true;
        }
        Player p = (Player) sender;
        if(Main.tog.contains(p.getUniqueId()))
        {
            Main.tog.remove(p.getUniqueId());
            p.sendMessage(color_2.add(plugin.getConfig().getString("togcombo.tat")));
        }else {
            Main.tog.add(p.getUniqueId());
            p.sendMessage(color_2.add(plugin.getConfig().getString("togcombo.bat")));
        }
        return true;
    }
}
