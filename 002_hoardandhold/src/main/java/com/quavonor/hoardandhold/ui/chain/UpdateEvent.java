/*
 * Names a user action so command links can test whether they fit.
 */
package com.quavonor.hoardandhold.ui.chain;

public class UpdateEvent {
	private String eventName;
	
	public UpdateEvent(String eventName) {
		this.eventName = eventName;
	}
	
	public String eventName() {
		return eventName;
	}
}
