// Stand-in for the game API's plugin manager: calls each matching event handler by priority.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
	final List<Object[]> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for(Method m:listener.getClass().getMethods()) {
			EventHandler h = m.getAnnotation(EventHandler.class);
			if(h == null) continue;
			m.setAccessible(true);
			handlers.add(new Object[] {h.priority(), listener, m});
		}
		handlers.sort(Comparator.comparing(o -> (EventPriority) o[0]));
	}
	public void callEvent(Event event) {
		for(Object[] h:new ArrayList<>(handlers)) {
			Method m = (Method) h[2];
			if(!m.getParameterTypes()[0].isInstance(event)) continue;
			try {
				m.invoke(h[1], event);
			}catch(InvocationTargetException e) {
				// Rethrows a handler's exception, whereas Bukkit logs it and goes on to the
				// remaining handlers.
				throw new RuntimeException(e.getCause());
			}catch(IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
