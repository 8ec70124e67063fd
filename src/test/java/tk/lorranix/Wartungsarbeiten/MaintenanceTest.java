/*
 * Tests the maintenance plug-in end to end by loading it into the Bukkit server, typing console
 * lines and comparing the exact text printed. Before each test, clean deletes config.yml, points
 * System.out at a buffer and makes Admin an operator. start and run both empty the buffer first,
 * so each returns only the output of its own step. State survives a stop and a second start only
 * through config.yml, which the plug-in writes and the tests read. Each test ends with stop so the
 * next one loads a fresh plug-in.
 */
package tk.lorranix.Wartungsarbeiten;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.*;

/** Drives the plug-in through the stand-in server, loaded from the build's classes. */
class MaintenanceTest {
	
	/**
	 * Resolved against the working directory; it is the file JavaPlugin.file uses only while
	 * plugin.yml names the plug-in Maintenance.
	 */
	static final Path CONFIG = Path.of("plugins/Maintenance/config.yml");
	/**
	 * Default prefix as printed, with colour codes already turned into section signs.
	 */
	static final String P = "§8[§cMaintenance§8] ";
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	
	@BeforeEach
	void clean() throws Exception {
		// With no file, start takes the path where the plug-in writes its defaults.
		Files.deleteIfExists(CONFIG);
		// Autoflush makes each println land in the buffer before start or run reads it.
		System.setOut(new PrintStream(out, true, UTF_8));
		// The operator set is static and outlives a test, so adding Admin again changes nothing.
		Bukkit.handle("op Admin");
	}
	
	@AfterEach
	void stop() throws Exception {
		// Disabling also drops the plug-in's listeners, so the next test's load does not leave two
		// sets of handlers answering events.
		Bukkit.handle("stop");
	}
	
	/** Writes config.yml if given, then loads the plug-in; returns what was printed. */
	String start(String config) throws Exception {
		if(config != null) {
			Files.createDirectories(CONFIG.getParent());
			Files.writeString(CONFIG, config);
		}
		out.reset();
		// The relative path only works when tests run beside the classes folder that holds
		// plugin.yml.
		Bukkit.load(new File("../classes"));
		return out.toString(UTF_8);
	}
	
	/** Runs a console line; returns what was printed. */
	String run(String line) throws Exception {
		out.reset();
		Bukkit.handle(line);
		return out.toString(UTF_8);
	}
	
	@Test
	void startReadsConfigOrDefaults() throws Exception {
		assertEquals(P + "§4The plugin was started §7 | &6Coded by exampledev\n", start(null));
		assertTrue(Files.readString(CONFIG).contains("ServerSlots: 20"));
		run("stop");
		// Only Prefix is given, so every other key falls back to its default.
		start("Prefix: '&a[M] '\n");
		// A bare /maintenance with no argument gets the usage line, now with the custom prefix.
		assertEquals("[to Admin] §a[M] §7Use: /maintenance on|off\n", run("Admin: /maintenance"));
	}
	
	@Test
	void maintenanceOnOffIsSaved() throws Exception {
		start(null);
		assertEquals("[to Admin] " + P + "The maintenance mode was successfully activated!\n", run("Admin: /maintenance on"));
		run("stop");
		// The second start reads Maintenance: true back from disk, so Bob is refused without
		// another on.
		start(null);
		assertTrue(run("login Bob").startsWith("Bob was refused"));
		assertEquals("[to Admin] " + P + "The maintenance mode was successfully deactivated!\n", run("Admin: /maintenance off"));
		// A non-operator gets only the plugin.yml usage line, which the server prints when
		// onCommand returns false.
		assertEquals("[to Bob] /maintenance on|off\n", run("Bob: /maintenance on"));
		assertEquals("/maintenance on|off\n", run("maintenance on"));
		assertTrue(Files.readString(CONFIG).contains("Maintenance: false"));
	}
	
	@Test
	void loginGateLetsOnlyOperatorsIn() throws Exception {
		start(null);
		run("Admin: /maintenance on");
		assertEquals("Bob was refused: §7Your kicked from the server well maintenance mode!\n", run("login Bob"));
		// Operators pass the gate even while maintenance is on.
		assertEquals("Admin joined\n", run("login Admin"));
		run("Admin: /maintenance off");
		assertEquals("Bob joined\n", run("login Bob"));
	}
	
	@Test
	void pingShowsConfiguredMotdAndSlots() throws Exception {
		start("ServerMotd: '&aOpen'\nServerSlots: 5\n");
		// The handler overwrites the server's own MOTD and slot count of 20.
		assertEquals("MOTD: §aOpen | slots: 5\n", run("ping"));
	}
	
	@Test
	void developerCommand() throws Exception {
		start(null);
		String dev = run("Bob: /maintenancedev dev");
		assertTrue(dev.contains("[to Bob] §7»§7 Plugin Name » Maintenance\n"));
		assertEquals("[to Bob] " + P + "§7you have no permissions!\n", run("Bob: /maintenancedev help"));
		assertEquals("[to Admin] " + P + "\n", run("Admin: /maintenancedev help"));
		assertEquals("§7you a not player!\n", run("maintenancedev help"));
		// The file changes under the running plug-in; only reload makes it take effect.
		Files.writeString(CONFIG, "Prefix: '&aP '\n");
		assertTrue(run("Admin: /maintenancedev reload").endsWith("[to Admin] §aP §7The plugin was successfully reloaded!\n"));
		run("Admin: /maintenancedev stop");
		// The command stays registered, but its plug-in is disabled, so the server refuses it.
		assertEquals("[to Admin] Unknown or disabled command: maintenance\n", run("Admin: /maintenance on"));
	}
}
