/*
 * Callbacks that are handed the LoopScrollMenu whose item was pressed or released.
 */
package com.zalvevan.ninjasuperrun.object;

public interface ILoopScrollMenuListener {
	void onMenuItemPressed(LoopScrollMenu loopMenu);

	void onMenuItemReleased(LoopScrollMenu loopMenu);
}
