// Vault stand-in written for this project.
package net.milkbowl.vault.economy;

public interface Economy {}
