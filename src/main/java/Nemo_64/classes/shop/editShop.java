/*
 * Extends shop with the editor's UUID and edit-mode flags, so a loaded shop can sit in
 * editeShopList and pass straight to saveShop and setSign.
 */
package Nemo_64.classes.shop;

import org.bukkit.inventory.ItemStack;

// A stored shop being edited; getUUID() is its id.
public class editShop extends shop {

	private String editorUUID;
	private boolean changingOwner, addingPlayer, setLWithChat;

	public editShop(String id, String owner, String world, int x, int y, int z, ItemStack item, double price) {
		super(id, owner, world, x, y, z, item, price);
	}

	public String getUUID() { return getId(); }
	public String getEditorUUID() { return editorUUID; }
	/**
	 * shopOptions sets this to the player who ran the edit command.
	 */
	public void setEditorUUID(String editorUUID) { this.editorUUID = editorUUID; }
	public boolean isChangingOwner() { return changingOwner; }
	public boolean isAddingPlayer() { return addingPlayer; }
	public boolean isSetLWithChat() { return setLWithChat; }

}
