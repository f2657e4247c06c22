/*
 * Builds a separate sidebar scoreboard: the constructor sets its title, add() sets one line and
 * its score, and show() puts the board on a player.
 */
package hi.frey.library.di;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardAPI {
	
	Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
	Objective obj;
	
    public ScoreboardAPI(String name) {
    	// Titles longer than 32 characters are cut, e.g. 40 down to 32.
    	if(name.length()>32)name=name.substring(0, 32);
        obj = board.registerNewObjective("key", "value");
        obj.setDisplayName(name);
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);
    }
    
    public void add(String s, int sc) {
    	// Setting a score for an existing entry overwrites it rather than adding a line.
    	Score score = obj.getScore(s);
    	score.setScore(sc);
    }
    
    public void show(Player p) {
    	p.setScoreboard(board);
    }
    
}
