// Stand-in for the game API's scoreboard: it holds its objectives.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
	final List<Objective> objectives = new ArrayList<>();

	public Objective registerNewObjective(String name, String criteria) {
		// Name and criteria ignored.
		Objective o = new Objective();
		objectives.add(o);
		return o;
	}
	public Objective getObjective(DisplaySlot slot) {
		for(Objective o:objectives) {
			if(o.slot == slot) return o;
		}
		return null;
	}
}
