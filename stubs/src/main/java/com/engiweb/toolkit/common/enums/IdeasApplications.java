/*
 * Stand-in for the framework's application names, written from the project's callers.
 */
package com.engiweb.toolkit.common.enums;

public enum IdeasApplications {

	ROLECONSTRUCTOR("ROLECONSTRUCTOR", "RC"), ACCESSGOVERNANCECORE("ACCESSGOVERNANCECORE", "AGC");

	private final String name;
	private final String acronym;

	IdeasApplications(String name, String acronym) {
		this.name = name;
		this.acronym = acronym;
	}

	public String getName() {
		return name;
	}

	public String getAcronym() {
		return acronym;
	}
}
