// Stand-in for FML's EventBus: calls each registered handler method (either SubscribeEvent) whose parameter takes the posted event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object> targets = new ArrayList<Object>();
	private final List<Method> methods = new ArrayList<Method>();

	public void register(Object target) {
		for (Method m : target.getClass().getMethods()) {
			if ((m.isAnnotationPresent(SubscribeEvent.class) || m.isAnnotationPresent(cpw.mods.fml.common.eventhandler.SubscribeEvent.class))
					&& m.getParameterTypes().length == 1) {
				targets.add(target);
				methods.add(m);
			}
		}
	}

	/** Returns whether a handler canceled the event; handlers after a cancel don't receive it. */
	public boolean post(Event event) {
		for (int i = 0; i < methods.size() && !event.isCanceled(); i++) {
			if (!methods.get(i).getParameterTypes()[0].isInstance(event)) continue;
			try {
				methods.get(i).invoke(targets.get(i), event);
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}
}
