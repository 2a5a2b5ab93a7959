// Bukkit stand-in written for this project.
package org.bukkit.permissions;

public class PermissionAttachmentInfo {
	private final String permission;

	public PermissionAttachmentInfo(String permission) { this.permission = permission; }
	public String getPermission() { return permission; }
}
