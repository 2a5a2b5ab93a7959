// Bukkit stand-in written for this project.
package org.bukkit.util;

public class Vector {
	public Vector(double x, double y, double z) {}
}
