/*
 * Routes keyboard messages by their what code (0 show, 1 hide, 2 editor change) to the matching
 * listener, skipping any listener that is null.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1 implements Handler.Callback {
	final UPSaftyKeyboard keyboard;

	UPSaftyKeyboard$1(UPSaftyKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final boolean handleMessage(Message message) {
		boolean handled = true;
		switch(message.what) {
			case 0: {
				if(this.keyboard.showListener != null) {
					this.keyboard.showListener.onShow();
				}

				break;
			}
			case 1: {
				if(this.keyboard.hideListener != null) {
					this.keyboard.hideListener.onHide();
				}

				// Runs even when no hide listener is set.
				UPSaftyKeyboard.access$18800(this.keyboard);
				break;
			}
			case 2: {
				if(this.keyboard.editorChangeListener != null) {
					// The index in arg1 is stored only when a listener is registered.
					this.keyboard.editorIndex = message.arg1;
					this.keyboard.editorChangeListener.onEditorChanged(this.keyboard.editorIndex);
				}

				break;
			}
			default: {
				// Returning false lets the Handler fall back to its own handleMessage.
				handled = false;
			}
		}

		return handled;
	}
}
