// Stand-in for the game API's scoreboard objective: a title, a slot and scores by entry.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
	String displayName;
	DisplaySlot slot;
	final Map<String, Integer> scores = new LinkedHashMap<>();

	public void setDisplayName(String name) {
		// No 32-character limit, which Bukkit enforces.
		displayName = name;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}
	public Score getScore(String entry) {
		return new Score(this, entry);
	}
	/**
	 * The entries as the sidebar shows them, highest score first.
	 */
	public List<String> getLines() {
		List<String> l = new ArrayList<>(scores.keySet());
		l.sort((a, b) -> scores.get(b) - scores.get(a));
		return l;
	}
}
