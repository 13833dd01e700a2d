/*
 * Describes one column of a table-like layout: its name, position, length, mandatory flag, key,
 * foreign-key links and child hierarchy column. It can also carry a single value with its row
 * number. Each field is an independent holder: no setter checks a value or derives one field from
 * another, and all fields are wrapper or String types that start null.
 */
package com.norterix.aa.common.bean.frontendbean;

public class ColumnBean extends AAFrontendBean {

	private static final long serialVersionUID = 6759920253104844535L;

	/**
	 * Licence notice text kept as a constant; the class itself never reads it.
	 */
	public static final String COPYRIGHT ="Licensed Materials - Property of IBM\n" +
	"5725-T18\n" +
	"(C)Copyright IBM Corp. 2014-2016.\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
	/**
	 * Type codes 0 and 1 for integer and string. No code in this class compares columnType or the
	 * other type fields against them, so any Integer can be stored.
	 */
	public static final int TYPE_INTEGER = 0;
	public static final int TYPE_STRING = 1;
	
	/**
	 * The field is spelled postion while its accessors are getPosition and setPosition. Tools that
	 * go through the accessors see a property named position, while anything reading fields by
	 * name sees postion.
	 */
	private Integer postion;
	private String  name;
	private String  columnName;
	private Integer length;
	private String  mandatory;
	private String  description;
	private String  key;
	private Integer foreignKeyType;
	private String  foreignKey;
	private String  foreignKeyColumnName;
	private Integer childHierColumnType;
	private Integer childHierColumn;
	private Integer columnType;
	private Integer foreignKeyColumnType;
	private String columnNameFk;
	/**
	 * The Displayed fields are separate text copies for showing, except foreignKeyTypeDisplayed,
	 * which stays Integer. Setting mandatory, length or foreignKey leaves them unchanged, so both
	 * must be set to keep them in step.
	 */
	private String mandatoryDisplayed;
	private String lengthDisplayed;
	private String foreignKeyDisplayed;
	private Integer foreignKeyTypeDisplayed;
	
	/**
	 * Row number and cell value are unrelated to the column description fields above and are set
	 * on their own.
	 */
	private Integer row;
	private String value;
	
	public Integer getRow() {
		return row;
	}
	public void setRow(Integer row) {
		this.row = row;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMandatory() {
		return mandatory;
	}
	public void setMandatory(String mandatory) {
		this.mandatory = mandatory;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Integer getPosition() {
		return postion;
	}
	public void setPosition(Integer position) {
		this.postion = position;
	}
	public Integer getLength() {
		return length;
	}
	public void setLength(Integer length) {
		this.length = length;
	}
	public String getForeignKey() {
		return foreignKey;
	}
	public void setForeignKey(String foreignKey) {
		this.foreignKey = foreignKey;
	}
	public Integer getForeignKeyType() {
		return foreignKeyType;
	}
	public void setForeignKeyType(Integer foreignKeyType) {
		this.foreignKeyType = foreignKeyType;
	}
	public Integer getChildHierColumn() {
		return childHierColumn;
	}
	public void setChildHierColumn(Integer childHierColumn) {
		this.childHierColumn = childHierColumn;
	}
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	public String getForeignKeyColumnName() {
		return foreignKeyColumnName;
	}
	public void setForeignKeyColumnName(String foreignKeyColumnName) {
		this.foreignKeyColumnName = foreignKeyColumnName;
	}
	public Integer getChildHierColumnType() {
		return childHierColumnType;
	}
	public void setChildHierColumnType(Integer childHierColumnType) {
		this.childHierColumnType = childHierColumnType;
	}
	public Integer getColumnType() {
		return columnType;
	}
	public void setColumnType(Integer type) {
		this.columnType = type;
	}
	public Integer getForeignKeyColumnType() {
		return foreignKeyColumnType;
	}
	public void setForeignKeyColumnType(Integer foreignKeyColumnType) {
		this.foreignKeyColumnType = foreignKeyColumnType;
	}
	public String getColumnNameFk() {
		return columnNameFk;
	}
	public void setColumnNameFk(String columnNameFk) {
		this.columnNameFk = columnNameFk;
	}
	public String getMandatoryDisplayed() {
		return mandatoryDisplayed;
	}
	public void setMandatoryDisplayed(String mandatoryDisplayed) {
		this.mandatoryDisplayed = mandatoryDisplayed;
	}
	public String getLengthDisplayed() {
		return lengthDisplayed;
	}
	public void setLengthDisplayed(String lengthDisplayed) {
		this.lengthDisplayed = lengthDisplayed;
	}
	public String getForeignKeyDisplayed() {
		return foreignKeyDisplayed;
	}
	public void setForeignKeyDisplayed(String foreignKeyDisplayed) {
		this.foreignKeyDisplayed = foreignKeyDisplayed;
	}
	public Integer getForeignKeyTypeDisplayed() {
		return foreignKeyTypeDisplayed;
	}
	public void setForeignKeyTypeDisplayed(Integer foreignKeyTypeDisplayed) {
		this.foreignKeyTypeDisplayed = foreignKeyTypeDisplayed;
	}
	
}
