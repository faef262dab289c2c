/*
 * Callback that switches the game to mode 10 when the message equals ItemCodes.messages[9] or the
 * current mode is 9.
 */
package com.quadalio.SwordRequiem;

import app.gfx.StringCallback;

class ConfirmListener implements StringCallback {
	final BattleScreen owner;

	ConfirmListener(final BattleScreen battle) {
	this.owner = battle;
	}

	@Override
	public void accept(final String message) {
	if (message.equals(ItemCodes.messages[9]) || GameMain.currentMode == 9) {
		GameMain.setMode((byte)10, true);
	}
	}
}
