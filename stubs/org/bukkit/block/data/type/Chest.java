// Bukkit stand-in written for this project.
package org.bukkit.block.data.type;

import org.bukkit.block.data.*;

public class Chest extends BlockData {}
