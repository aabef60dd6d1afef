/*
 * Drives the /chat command and checks its echo, its delayed reply, the chat cooldown flag and
 * exact-text matching.
 */
package net.mcreator.thebrokenplayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ChatTest {
	@Test
	void herobrineIsEchoedAndAnswered() throws Exception {
		Host host = new Host();
		host.run("/chat Herobrine");
		assertTrue(host.printed("[to Player] <Player> Herobrine"));
		// The echo appears at once, but the reply appears on the 80th tick, not the 79th.
		host.tick(79);
		assertFalse(host.printed("[chat] Who is that?"));
		host.tick(1);
		assertTrue(host.printed("[chat] Who is that?"));
	}

	@Test
	void calvinSetsAlexWithItsReply() throws Exception {
		Host host = new Host();
		host.run("/chat calvin");
		host.tick(79);
		assertFalse(host.vars().Alex);
		host.tick(1);
		assertTrue(host.printed("[chat] Behind you"));
		assertTrue(host.vars().Alex);
	}

	@Test
	void aReplyStartsTheCooldownThatTheNextCommandClears() throws Exception {
		Host host = new Host();
		for (int i = 0; i < 3; i++) {
			host.server.lines.clear();
			// Clearing chat before each of the three rounds lets every round answer. The fourth
			// command is then sent with chat still set from the round before.
			host.vars().chat = false;
			host.run("/chat Mark");
			host.tick(80);
			assertTrue(host.printed("[chat] watch?v=2fdqwiBj9RI"));
			assertTrue(host.vars().chat);
		}
		host.server.lines.clear();
		host.run("/chat Mark");
		host.tick(80);
		assertFalse(host.printed("[chat] watch?v=2fdqwiBj9RI"));
		// After 80 + 1119 ticks chat is still set, and one more tick clears it. The flag therefore
		// drops 1200 ticks after the unanswered command.
		host.tick(1119);
		assertTrue(host.vars().chat);
		host.tick(1);
		assertFalse(host.vars().chat);
	}

	@Test
	void matchingIsExact() throws Exception {
		Host host = new Host();
		for (int i = 0; i < 30; i++) {
			// A trailing space, added punctuation and a straight apostrophe each make the text
			// differ. None of these 90 commands gives a reply or runs a command.
			host.run("/chat who are you ");
			host.run("/chat Mark!");
			host.run("/chat You're just code");
		}
		host.tick(80);
		assertFalse(host.server.lines.stream().anyMatch(line -> line.startsWith("[chat]") || line.startsWith("[command]")));
		// The reply to the text with the typographic apostrophe does not come on every try. The
		// loop therefore repeats command and 80 ticks, failing after 100 attempts.
		for (int tries = 0; !host.printed("[chat] Do you really think that?"); tries++) {
			assertTrue(tries < 100);
			host.run("/chat You’re just code");
			host.tick(80);
		}
	}

	@Test
	void aMissingMessageIsRefused() throws Exception {
		Host host = new Host();
		host.run("/chat");
		host.run("/chat ");
		assertEquals(2, host.server.lines.stream().filter(line -> line.startsWith("[error] Unknown or incomplete command")).count());
		assertFalse(host.server.lines.stream().anyMatch(line -> line.startsWith("[to Player]")));
	}
}
