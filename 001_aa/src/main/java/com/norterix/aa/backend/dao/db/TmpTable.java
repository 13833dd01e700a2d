/*
 * Pairs each temporary table's name with the column definition that PostgreCustomQuery appends
 * after create temporary table if not exists.
 */
package com.norterix.aa.backend.dao.db;

public enum TmpTable {
	TMP_JOIN("TMP_JOIN", "tmp_join (code int, level int)");
	
	private String tableName;
	private String script;
	
	private TmpTable(String tableName, String script){
		this.tableName = tableName;
		this.script = script;
	}
	
	public String getTableName() {
		return tableName;
	}
	public String getScript() {
		return script;
	}
}
