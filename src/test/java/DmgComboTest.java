/*
 * Drives the plugin end to end through org.bukkit.Server's main in a child JVM. start launches it
 * in the temporary folder, type feeds it lines and collects what it prints, and file points into
 * plugins/DmgCombo. The tests cover writing the default config and warning on an old one, the
 * end-of-combo record messages and their persistence in kiluc.yml, hits that must add nothing,
 * colour steps, the dmgcombo command's help, permissions, reload and xemkiluc, and the
 * placeholder.
 */
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

// Each start runs the stand-in server (README) in its own JVM, in an empty folder, and types lines at it.
public class DmgComboTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Process server;
	BufferedReader out;

	void start() throws IOException {
		// Kills any earlier server so a test can restart. The temporary folder survives the
		// restart, so written files carry over.
		stop();
		String java = System.getProperty("java.home") + "/bin/java";
		// The same classpath gives the child the plugin, its resources and the library classes.
		// The working directory makes the relative plugins/ paths land in the temporary folder.
		server = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "org.bukkit.Server").directory(folder.getRoot()).redirectErrorStream(true).start();
		out = new BufferedReader(new InputStreamReader(server.getInputStream(), UTF_8));
	}

	// what the server printed from the start or the last lines typed until these lines were done
	String type(String... lines) throws IOException {
		// wait 0 runs no ticks and is echoed only after every earlier line has run, so it marks
		// the end of this batch.
		server.getOutputStream().write((String.join("\n", lines) + "\nwait 0\n").getBytes(UTF_8));
		server.getOutputStream().flush();
		StringBuilder printed = new StringBuilder();
		// The echoed marker itself is left out, while the echoes of the typed lines are kept.
		for (String line; !(line = out.readLine()).equals("> wait 0");) printed.append(line).append('\n');
		return printed.toString();
	}

	Path file(String name) {
		return folder.getRoot().toPath().resolve("plugins/DmgCombo/" + name);
	}

	@After
	public void stop() throws IOException {
		if (server != null) server.destroy();
	}

	@Test
	public void startWritesDefaultConfigAndWarnsOfAnOldOne() throws Exception {
		start();
		String printed = type();
		assertTrue(printed.contains("Enable Plugin §cDmgCombo §ev1.3"));
		assertFalse(printed.contains("CONFIG.YML CŨ"));
		// The default config must be a byte-for-byte copy of the jar's config.yml.
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), UTF_8), Files.readString(file("config.yml")));
		// An existing file is not overwritten, so the next start reads version 1.2 and warns.
		Files.writeString(file("config.yml"), "config-version: 1.2\n");
		start();
		assertTrue(type().contains("CONFIG.YML CŨ"));
	}

	@Test
	public void comboEndsWithTheRecordMessagesAndTheRecordIsKept() throws Exception {
		start();
		assertTrue(type("join Alice world", "hit Alice ZOMBIE 5", "hit Alice ZOMBIE 7.5").endsWith("[Alice action bar] §fCombo: §a12.5 §fsát thương\n"));
		// Nothing prints during the first four seconds; the record messages arrive in the fifth.
		assertEquals("> wait 4\n", type("wait 4"));
		assertEquals("> wait 1\n[Alice] §aKỉ lục đầu tiên của bạn: §a12.5 §asát thương!\n[Alice action bar] §aKỉ lục đầu tiên: §a12.5\n", type("wait 1"));
		assertTrue(type("hit Alice ZOMBIE 3", "wait 5").endsWith("[Alice] §fCombo kết thúc: §73.0 §fsát thương.\n[Alice] §7Kỉ lục của bạn: §a12.5\n[Alice action bar] §fCombo: §73.0 §7(kỉ lục: §a12.5§7)\n"));
		assertTrue(type("hit Alice ZOMBIE 20", "wait 5").endsWith("[Alice] §6Kỉ lục mới: §a20.0 §6sát thương!\n[Alice] §7Kỉ lục cũ: §a12.5\n[Alice action bar] §6Kỉ lục mới: §a20.0 §7(cũ: §a12.5§7)\n"));
		// Only the highest total, 20.0, is stored, under playerName.Alice.dmg.
		assertEquals("playerName:\n  Alice:\n    dmg: 20.0\n", Files.readString(file("kiluc.yml")));
		// A fresh process must read the record back from kiluc.yml.
		start();
		assertTrue(type("dmgcombo xemkiluc Alice").endsWith("§fKỉ lục của §eAlice§f: §a20.0 §fsát thương\n"));
	}

	@Test
	public void armourStandsOtherWorldsAndToggledOffPlayersAddNothing() throws Exception {
		start();
		type("join Alice world", "join Bob farm", "join Carol world");
		// Joining put Carol into Main.tog, so her first togcombo removes her. split drops the
		// echoed command line.
		assertEquals("[Carol] §cĐã TẮT tính combo.\n", type("as Carol togcombo").split("\n", 2)[1]);
		// Only the echoes appear: no action bar and no end message, even after five seconds.
		assertEquals("> hit Alice ARMOR_STAND 9\n> hit Bob ZOMBIE 9\n> hit Carol ZOMBIE 9\n> wait 5\n", type("hit Alice ARMOR_STAND 9", "hit Bob ZOMBIE 9", "hit Carol ZOMBIE 9", "wait 5"));
		assertTrue(type("as Carol togcombo", "hit Carol ZOMBIE 4").contains("[Carol] §aĐã BẬT tính combo.\n> hit Carol ZOMBIE 4\n[Carol action bar] §fCombo: §74.0"));
	}

	@Test
	public void comboColourIsTheHighestStepNotAboveTheDamage() throws Exception {
		start();
		String printed = type("join Alice world", "hit Alice ZOMBIE 9.9", "hit Alice ZOMBIE 0.1", "hit Alice ZOMBIE 1");
		// 9.9 falls below the step that 10.0 and 11.0 reach, so it keeps §7 while they get §a.
		assertTrue(printed.contains("Combo: §79.9 ") && printed.contains("Combo: §a10.0 ") && printed.contains("Combo: §a11.0 "));
	}

	@Test
	public void dmgcomboCommandHelpReloadAndXemkiluc() throws Exception {
		start();
		type("join Alice world", "join Bob world", "hit Alice ZOMBIE 6", "wait 5");
		// With no arguments, the console gets the two usage lines after the echo.
		assertEquals("§a/dmgcombo reload\n§a/dmgcombo xemkiluc <tên>\n", type("dmgcombo").split("\n", 2)[1]);
		String noPermission = "[Bob] §cBạn không có quyền dùng lệnh này!\n";
		assertTrue(type("as Bob dmgcombo reload").endsWith(noPermission));
		assertTrue(type("as Bob dmgcombo xemkiluc Alice").endsWith(noPermission));
		assertTrue(type("perm Bob dmgcombo.xemkiluc", "as Bob dmgcombo xemkiluc Alice").endsWith("[Bob] §fKỉ lục của §eAlice§f: §76.0 §fsát thương\n"));
		assertTrue(type("dmgcombo xemkiluc Carol").endsWith("§cCarol chưa có kỉ lục!\n"));
		// Every other key is missing from this file. reload still works because those keys fall
		// back to the jar's defaults.
		Files.writeString(file("config.yml"), "xemkiluc:\n  nulldatabase: '%name% mới'\n");
		assertTrue(type("dmgcombo reload").endsWith("§aDmgCombo v1.3 reload thành công.\n"));
		assertTrue(type("dmgcombo xemkiluc Carol").endsWith("Carol mới\n"));
	}

	@Test
	public void placeholderGivesTheRecordOrNulldatabase() throws Exception {
		start();
		type("join Alice world", "join Bob world", "hit Alice ZOMBIE 6", "wait 5");
		// The record comes back with its & code untranslated.
		assertTrue(type("papi Alice %dmgcombo_alvora%").endsWith("\n&76.0\n"));
		assertTrue(type("papi Bob %dmgcombo_alvora%").endsWith("\n§7Chưa có kỉ lục\n"));
	}
}
