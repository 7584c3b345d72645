/*
 * Exercises the plug-in end to end through the stub server. JUnit builds a fresh instance per
 * test, so each test gets a new server, a non-op player Steve and an op console. enable then hooks
 * the plug-in's logger, clears the shared static effect map and loads the plug-in from plugin.yml.
 * Commands go through dispatchCommand, signs through SignChangeEvent and clicks through
 * PlayerInteractEvent. The tests check a substring of the sender's last message and effect
 * durations in ticks, at 20 per second.
 */
package mc.boboman13.extraboost;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the plug-in through the stand-in server, as its console does
 */
public class ExtraBoostTest
{
	/**
	 * Logger.getLogger gives one shared logger per name, so this is the same logger the plug-in
	 * gets through getLogger under the name Extra-Boost.
	 */
	static final Logger LOG = Logger.getLogger("Extra-Boost");
	List<String> logged = new ArrayList<String>();
	Server server = new Server();
	Player steve = server.addPlayer("Steve");
	CommandSender console = new CommandSender("CONSOLE", true);
	
	@BeforeEach
	void enable() throws Exception
	{
		// The logger is static, so each test replaces the filter to point at its own list;
		// List.add returns true, so every record is still logged as well as kept.
		LOG.setFilter(r -> logged.add(r.getMessage()));
		// potionMap is static and outlives each test instance; clearing it before loadPlugin means
		// the 13 entries checked below come from this enable alone.
		ExtraBoostMain.potionMap.clear();
		server.loadPlugin();
	}
	
	String last(CommandSender sender)
	{
		List<String> messages = sender.getMessages();
		// Throws IndexOutOfBoundsException when the sender has had no message yet.
		return messages.get(messages.size() - 1);
	}
	
	void expect(CommandSender sender, String line, String message)
	{
		server.dispatchCommand(sender, line);
		// On failure the assertion reports the actual last message, not just the expected
		// fragment.
		assertTrue(last(sender).contains(message), last(sender));
	}
	
	int ticks(PotionEffectType type)
	{
		// Throws NullPointerException when Steve has no effect of that type; the stub player keeps
		// one effect per type, so this is the latest one given.
		return steve.getPotionEffect(type).getDuration();
	}
	
	SignChangeEvent write(String... lines)
	{
		// Handlers get the same lines array and may rewrite it, so the returned event shows both
		// the cancel flag and any changed lines.
		SignChangeEvent e = new SignChangeEvent(steve, lines);
		server.getPluginManager().callEvent(e);
		return e;
	}
	
	void click(Action action, Block block)
	{
		server.getPluginManager().callEvent(new PlayerInteractEvent(steve, action, block));
	}
	
	Block sign(String... lines)
	{
		// A standing-sign block whose state is a Sign with these lines; passing lines from write
		// gives a sign the plug-in has already marked.
		return new Block(Material.SIGN_POST, new Sign(lines));
	}
	
	@Test
	void enableBindsCommandsMapsEffectsAndLogs()
	{
		assertEquals("[Extra-Boost v1.0 has been enabled!]", logged.toString());
		assertEquals(13, ExtraBoostMain.potionMap.size());
		assertEquals(PotionEffectType.INCREASE_DAMAGE, ExtraBoostMain.potionMap.get("strength"));
		// The console is op, yet both commands refuse it: /extraboost needs a player, and
		// /extraboostother with no arguments gives its usage.
		expect(console, "/extraboost speed", "must be a player");
		expect(console, "/extraboostother", "Usage: /ebo");
	}
	
	@Test
	void ebGivesThePlayerTheEffect()
	{
		// Op passes every hasPermission check in the stub sender, so no permission nodes are
		// needed here.
		steve.setOp(true);
		// 30 seconds gives 600 ticks, at 20 ticks per second.
		expect(steve, "/eb speed 30", "added a \u00a7bspeed\u00a7a effect for \u00a7b30");
		assertEquals(600, ticks(PotionEffectType.SPEED));
		// With no duration the effect runs 90 seconds, which is 1800 ticks.
		expect(steve, "/extraboost jump", "for \u00a7b90");
		assertEquals(1800, ticks(PotionEffectType.JUMP));
	}
	
	@Test
	void eboGivesAnOnlinePlayerTheEffect()
	{
		expect(console, "/ebo Steve strength 45", "strength\u00a7a for \u00a7b45\u00a7a seconds to \u00a7bSteve");
		// The target is told as well, so Steve's last message is checked next to the console's.
		assertTrue(last(steve).contains("recieved a \u00a7bstrength\u00a7a for \u00a7b45"));
		assertEquals(900, ticks(PotionEffectType.INCREASE_DAMAGE));
	}
	
	@Test
	void writingASignMarksItAqua()
	{
		steve.setOp(true);
		SignChangeEvent e = write("[Extra-Boost]", "Regeneration", "10", "");
		assertFalse(e.isCancelled());
		// The marker line is rewritten with the aqua code in front, and a later click looks for
		// that form.
		assertEquals("\u00a7b[Extra-Boost]", e.getLines()[0]);
	}
	
	@Test
	void clickingTheSignGivesItsEffect()
	{
		steve.addPermission("extraboost.sign.create");
		steve.addPermission("extraboost.sign.use");
		// Steve writes the sign through the plug-in first, so the block carries the aqua marker;
		// 10 seconds gives 200 ticks.
		click(Action.RIGHT_CLICK_BLOCK, sign(write("[Extra-Boost]", "Regeneration", "10", "").getLines()));
		assertEquals(200, ticks(PotionEffectType.REGENERATION));
		// A left click works too; the lower-case name and blank duration give 90 seconds, 1800
		// ticks, replacing the earlier effect of that type.
		click(Action.LEFT_CLICK_BLOCK, sign(write("[Extra-Boost]", "regeneration", "", "").getLines()));
		assertEquals(1800, ticks(PotionEffectType.REGENERATION));
	}
	
	@Test
	void ebRefusals()
	{
		expect(console, "/eb speed", "must be a player");
		expect(steve, "/eb", "Usage: /eb <effect>");
		// Steve holds no permission yet, so this reply shows that names are matched by case and
		// checked before permission.
		expect(steve, "/eb Speed", "isn't a valid potion");
		expect(steve, "/eb speed", "permission to use the \u00a7bspeed");
		steve.addPermission("extraboost.boost.speed");
		// With the permission, a duration that isn't a number brings back the usage line.
		expect(steve, "/eb speed ten", "Usage: /eb <effect> [duration]");
		// None of the refused calls above left an effect.
		assertTrue(steve.getActivePotionEffects().isEmpty());
	}
	
	@Test
	void eboRefusals()
	{
		expect(console, "/ebo Steve", "Usage: /ebo <player>");
		// Notch never joined, so the server's getPlayer gives null.
		expect(console, "/ebo Notch speed", "Player not found");
		expect(console, "/ebo Steve fly", "invalid effect");
		expect(console, "/ebo Steve speed ten", "isn't a number");
		assertTrue(steve.getActivePotionEffects().isEmpty());
	}
	
	@Test
	void signWritingRefusals()
	{
		assertTrue(write("[Extra-Boost]", "speed", "", "").isCancelled());
		assertTrue(last(steve).contains("permission to create"));
		steve.addPermission("extraboost.sign.create");
		// Even with the create permission, an unknown effect name and then a non-numeric duration
		// are refused.
		assertTrue(write("[Extra-Boost]", "fly", "", "").isCancelled());
		assertTrue(last(steve).contains("wasn't recognized"));
		assertTrue(write("[Extra-Boost]", "speed", "ten", "").isCancelled());
		assertTrue(last(steve).contains("not a number"));
		// A sign whose first line isn't the marker is left untouched, whatever its other lines
		// hold.
		SignChangeEvent e = write("Hello", "fly", "ten", "");
		assertFalse(e.isCancelled());
		assertEquals("Hello", e.getLines()[0]);
	}
	
	@Test
	void signUseRefusals()
	{
		// Clicks in the air carry no block and the stone block has no state; these calls only have
		// to pass without throwing.
		click(Action.RIGHT_CLICK_AIR, null);
		click(Action.LEFT_CLICK_AIR, null);
		click(Action.RIGHT_CLICK_BLOCK, new Block(Material.STONE, null));
		click(Action.RIGHT_CLICK_BLOCK, sign("[Extra-Boost]", "speed", "", ""));
		// Steve holds no sign permission, and the message checked below comes from this sign,
		// which has the aqua marker the plug-in writes.
		click(Action.RIGHT_CLICK_BLOCK, sign("\u00a7b[Extra-Boost]", "speed", "", ""));
		assertTrue(last(steve).contains("permission to use this sign"));
		assertTrue(steve.getActivePotionEffects().isEmpty());
	}
}
