/*
 * Reuses checkConfig's missing-key fill for messages.yml and the loaded messages.
 */
package Nemo_64.config.messages;

import Nemo_64.config.checkConfig;
import Nemo_64.principal.main;

public class CheckMessges extends checkConfig {

	public CheckMessges(main main) {
		super(main);
	}

	@Override
	public void start() {
		check("messages.yml", main.getMessages());
	}

}
