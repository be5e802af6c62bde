/*
 * Handles the dmgcombo command: no arguments prints usage, "reload" rereads the plugin config, and
 * "xemkiluc <name>" looks up the name in kiluc.kilucdmg and sends a config-templated message with
 * the stored damage. Player senders need the matching permission, while other senders such as the
 * console skip the check.
 */
package commands;

import color.color_2;

import core.combo;

import alvora.kiluc;

import me.cortez.dmgcombo.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class dmgcomboCommand implements CommandExecutor {

    private Main plugin;
    /**
     * Registers itself as executor in the constructor, so dmgcombo must be declared in the plugin
     * description or getCommand returns null and this throws a NullPointerException.
     */
    public dmgcomboCommand(Main plugin){
        this.plugin = plugin;
        plugin.getCommand("dmgcombo").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(args.length == 0)
        {
            sender.sendMessage("§a/dmgcombo reload");
            sender.sendMessage("§a/dmgcombo xemkiluc <tên>");
            return true;
        }

        if(args.length == 1)
        {
            if(args[0].equalsIgnoreCase("reload"))
            {
                // Only players are permission-checked; the console reloads unconditionally.
                if((sender instanceof Player))
                {
                    if(!((Player) sender).hasPermission("dmgcombo.reload"))
                    {
                        sender.sendMessage(color_2.add(plugin.getConfig().getString("no-permission")));
                        return true;
                    }
                }
                plugin.reloadConfig();
                sender.sendMessage("§aDmgCombo v" + plugin.getDescription().getVersion() + " reload thành công.");
                return true;
            }
        }
        if(args.length == 2)
        {
            if(args[0].equalsIgnoreCase("xemkiluc"))
            {
                    if((sender instanceof Player) && !((Player) sender).hasPermission("dmgcombo.xemkiluc"))
                    {
                        sender.sendMessage(color_2.add(plugin.getConfig().getString("no-permission")));
                        return true;
                    }
                    // Builds a printf pattern from the formatDamage config value, e.g. "2" gives
                    // "%.2f", so 3.14159 prints as 3.14.
                    String formatDmg = "%." + Main.getInstance().getConfig().getString("formatDamage") + "f";
                    if(kiluc.kilucdmg.containsKey(args[1])) {
                        String text = Main.getInstance().getConfig().getString("xemkiluc.succes");
                        text = text.replace("%name%", args[1]);
                        // The stored damage is passed to combo.returnColor to fill the <color>
                        // placeholder before %dmg% is formatted.
                        text = text.replace("<color>", combo.returnColor(kiluc.kilucdmg.get(args[1])));
                        text = text.replace("%dmg%", String.format(formatDmg, kiluc.kilucdmg.get(args[1])));
                        sender.sendMessage(color_2.add(text));
                        return true;
                    }
                    // Names not in kilucdmg fall through to the nulldatabase message, with %name%
                    // replaced after color_2.add has run.
                    sender.sendMessage(color_2.add(Main.getInstance().getConfig().getString("xemkiluc.nulldatabase")).replace("%name%",args[1]));
                }
            }
        // Any other argument count or subcommand ends here without a reply, returning true so
        // Bukkit prints no usage text.
        return true;
        }


}
