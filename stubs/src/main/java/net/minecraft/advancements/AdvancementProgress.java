// Stand-in for Minecraft's AdvancementProgress: which criteria are granted; done when all of them are.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvancementProgress {
	private final Map<String, Boolean> criteria = new LinkedHashMap<>();

	public AdvancementProgress(Collection<String> criteria) {
		criteria.forEach(name -> this.criteria.put(name, false));
	}

	/**
	 * Needs every criterion; the game needs one criterion from each requirement group.
	 */
	public boolean m_8193_() {
		return !criteria.isEmpty() && !criteria.containsValue(false);
	}

	public Iterable<String> m_8219_() {
		return criteria.keySet().stream().filter(name -> !criteria.get(name)).toList();
	}

	public boolean grantProgress(String criterion) {
		return criteria.replace(criterion, false, true);
	}
}
