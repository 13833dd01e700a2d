/*
 * Builds, on every call, a fresh table of upload column descriptions for five record kinds, keyed
 * by the integers 0 to 4: the ou, person, application, profile and assignment column lists. Each
 * list holds ColumnBean objects in position order, each carrying a length limit, mandatory and key
 * flags, storage column names and, where one exists, a foreign-key link. A foreign-key type number
 * on a column equals the map key of the list it points to, so a link is resolved by looking up
 * that key. Nothing is cached or shared between calls, and no call order is needed.
 */
package com.norterix.aa.common.utility;

import com.norterix.aa.common.bean.frontendbean.ColumnBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no instance state; find is static and builds a new structure each time it is called.
 */
public class ColumnsFinder {
	/**
	 * A fixed license text constant; find does not read it.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor Inc.\n" +
            "5725-T18\n" +
            "(C)Copyright Example Vendor Inc. 2014-2016.\n" + 
            "US Government Users Restricted Rights - Use, duplication or\n" + 
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
	/**
	 * Returns a new HashMap whose keys 0, 1, 2, 3 and 4 map to the ou, person, application,
	 * profile and assignment lists. Every call allocates new lists and beans, so a caller may
	 * change what it receives without affecting what other callers get. HashMap iteration order is
	 * not part of its contract, so callers should fetch lists by key rather than rely on the order
	 * of iteration.
	 */
	public static HashMap<Integer, ArrayList<ColumnBean>> find(){
		HashMap<Integer, ArrayList<ColumnBean>> resultHash	=	new HashMap<Integer, ArrayList<ColumnBean>>();
		// The ou list has three columns, all mandatory; only code at position 1 is marked as key.
		ArrayList<ColumnBean> blOUs	=	new ArrayList<ColumnBean>();
		// Positions start at 1 and rise by one in list order in every list here, so position
		// always equals list index plus one; adding or removing a column means renumbering every
		// column after it.
		ColumnBean colOUs1	=	new ColumnBean();
		colOUs1.setPosition(1);
		colOUs1.setName("ou.code");
		colOUs1.setLength(256);
		colOUs1.setLengthDisplayed("256");
		// Mandatory is the flag "Y" or "N", while the displayed value next to it is a separate
		// dotted string such as upload.yes; nothing here derives one from the other, so they have
		// to be kept in step by hand.
		colOUs1.setMandatory("Y");
		colOUs1.setMandatoryDisplayed("upload.yes");
		colOUs1.setKey("Y");
		colOUs1.setDescription("ou.code.description");
		colOUs1.setColumnName("code");
		blOUs.add(colOUs1);
		ColumnBean colOUs2	=	new ColumnBean();
		colOUs2.setPosition(2);
		colOUs2.setName("ou.name");
		colOUs2.setLength(256);
		colOUs2.setLengthDisplayed("256");
		colOUs2.setMandatory("Y");
		colOUs2.setMandatoryDisplayed("upload.yes");
		colOUs2.setDescription("ou.name.description");
		colOUs2.setColumnName("name");
		blOUs.add(colOUs2);
		ColumnBean colOUs3	=	new ColumnBean();
		colOUs3.setPosition(3);
		colOUs3.setName("ou.parentcode");
		colOUs3.setLength(256);
		colOUs3.setLengthDisplayed("256");
		colOUs3.setMandatory("Y");
		colOUs3.setMandatoryDisplayed("analytics.ou.parent.mandatory");
		// The parent column points back into list 0: its displayed foreign key is ou.code and its
		// foreign-key column is code, the key column at position 1 of this same list, so ou rows
		// refer to other ou rows.
		colOUs3.setForeignKeyTypeDisplayed(0);
		colOUs3.setForeignKeyDisplayed("ou.code");
		colOUs3.setForeignKeyColumnName("code");
		colOUs3.setDescription("analytics.ou.parentcode.description");
		colOUs3.setColumnName("parent");
		// The hierarchy values name list key 0 and column position 1, which are this ou list and
		// its code column; moving the code column to another position would have to be mirrored
		// here.
		colOUs3.setChildHierColumnType(0);
		colOUs3.setChildHierColumn(1);
		blOUs.add(colOUs3);
		// Key 0 holds the ou list; foreign-key type 0, used by the parent column and by the person
		// orgunitcode column, resolves to this entry.
		resultHash.put(0, blOUs);
		// The person list has sixteen columns; code is the only key column, and only code and
		// orgunitcode are mandatory.
		ArrayList<ColumnBean> blUsers =	new ArrayList<ColumnBean>();
		ColumnBean colUsers1	=	new ColumnBean();
		colUsers1.setPosition(1);
		colUsers1.setName("person.code");
		colUsers1.setLength(256);
		colUsers1.setLengthDisplayed("256");
		colUsers1.setMandatory("Y");
		colUsers1.setMandatoryDisplayed("upload.yes");
		colUsers1.setKey("Y");
		colUsers1.setDescription("person.code.description");
		colUsers1.setColumnName("code");
		blUsers.add(colUsers1);
		ColumnBean colUsers2   =   new ColumnBean();
		colUsers2.setPosition(2);
		colUsers2.setName("person.surname");
		colUsers2.setLength(256);
		colUsers2.setLengthDisplayed("256");
		colUsers2.setMandatory("N");
		colUsers2.setMandatoryDisplayed("upload.no");
		colUsers2.setDescription("person.surname.description");
		colUsers2.setColumnName("surname");
		blUsers.add(colUsers2);
		ColumnBean colUsers3   =   new ColumnBean();
		colUsers3.setPosition(3);
		colUsers3.setName("person.name");
		colUsers3.setLength(256);
		colUsers3.setLengthDisplayed("256");
		colUsers3.setMandatory("N");
		colUsers3.setMandatoryDisplayed("upload.no");
		colUsers3.setDescription("person.name.description");
		colUsers3.setColumnName("name");
		blUsers.add(colUsers3);
		ColumnBean colUsers4   =   new ColumnBean();
		colUsers4.setPosition(4);
		colUsers4.setName("person.orgunitcode");
		colUsers4.setLength(256);
		colUsers4.setLengthDisplayed("256");
		colUsers4.setMandatory("Y");
		colUsers4.setMandatoryDisplayed("upload.yes");
		// Foreign-key type 0 sends this column to the ou list under key 0, matching its code
		// column; it sets the foreign-key storage name org_unit and no plain column name.
		colUsers4.setForeignKeyTypeDisplayed(0);
		colUsers4.setForeignKeyDisplayed("ou.code");
		colUsers4.setForeignKeyType(0);
		colUsers4.setForeignKeyColumnName("code");
		colUsers4.setDescription("person.orgunitcode.description");
		colUsers4.setColumnNameFk("org_unit");
		blUsers.add(colUsers4);
		ColumnBean colUsers5   =   new ColumnBean();
		colUsers5.setPosition(5);
		// Columns attr0 to attr9 at positions 5 to 14 share one shape: optional, 256 characters,
		// stored under their own suffix; the profile list repeats the same block at positions 4 to
		// 13.
		colUsers5.setName("person.attr0");
		colUsers5.setLength(256);
		colUsers5.setLengthDisplayed("256");
		colUsers5.setMandatory("N");
		colUsers5.setMandatoryDisplayed("upload.no");
		colUsers5.setDescription("person.attr0.description");
		colUsers5.setColumnName("attr0");
		blUsers.add(colUsers5);
		ColumnBean colUsers6   =   new ColumnBean();
		colUsers6.setPosition(6);
		colUsers6.setName("person.attr1");
		colUsers6.setLength(256);
		colUsers6.setLengthDisplayed("256");
		colUsers6.setMandatory("N");
		colUsers6.setMandatoryDisplayed("upload.no");
		colUsers6.setDescription("person.attr1.description");
		colUsers6.setColumnName("attr1");
		blUsers.add(colUsers6);
		ColumnBean colUsers7   =   new ColumnBean();
		colUsers7.setPosition(7);
		colUsers7.setName("person.attr2");
		colUsers7.setLength(256);
		colUsers7.setLengthDisplayed("256");
		colUsers7.setMandatory("N");
		colUsers7.setMandatoryDisplayed("upload.no");
		colUsers7.setDescription("person.attr2.description");
		colUsers7.setColumnName("attr2");
		blUsers.add(colUsers7);
		ColumnBean colUsers8   =   new ColumnBean();
		colUsers8.setPosition(8);
		colUsers8.setName("person.attr3");
		colUsers8.setLength(256);
		colUsers8.setLengthDisplayed("256");
		colUsers8.setMandatory("N");
		colUsers8.setMandatoryDisplayed("upload.no");
		colUsers8.setDescription("person.attr3.description");
		colUsers8.setColumnName("attr3");
		blUsers.add(colUsers8);
		ColumnBean colUsers9   =   new ColumnBean();
		colUsers9.setPosition(9);
		colUsers9.setName("person.attr4");
		colUsers9.setLength(256);
		colUsers9.setLengthDisplayed("256");
		colUsers9.setMandatory("N");
		colUsers9.setMandatoryDisplayed("upload.no");
		colUsers9.setDescription("person.attr4.description");
		colUsers9.setColumnName("attr4");
		blUsers.add(colUsers9);
		ColumnBean colUsers10   =   new ColumnBean();
		colUsers10.setPosition(10);
		colUsers10.setName("person.attr5");
		colUsers10.setLength(256);
		colUsers10.setLengthDisplayed("256");
		colUsers10.setMandatory("N");
		colUsers10.setMandatoryDisplayed("upload.no");
		colUsers10.setDescription("person.attr5.description");
		colUsers10.setColumnName("attr5");
		blUsers.add(colUsers10);
		ColumnBean colUsers11   =   new ColumnBean();
		colUsers11.setPosition(11);
		colUsers11.setName("person.attr6");
		colUsers11.setLength(256);
		colUsers11.setLengthDisplayed("256");
		colUsers11.setMandatory("N");
		colUsers11.setMandatoryDisplayed("upload.no");
		colUsers11.setDescription("person.attr6.description");
		colUsers11.setColumnName("attr6");
		blUsers.add(colUsers11);
		ColumnBean colUsers12   =   new ColumnBean();
		colUsers12.setPosition(12);
		colUsers12.setName("person.attr7");
		colUsers12.setLength(256);
		colUsers12.setLengthDisplayed("256");
		colUsers12.setMandatory("N");
		colUsers12.setMandatoryDisplayed("upload.no");
		colUsers12.setDescription("person.attr7.description");
		colUsers12.setColumnName("attr7");
		blUsers.add(colUsers12);
		ColumnBean colUsers13   =   new ColumnBean();
		colUsers13.setPosition(13);
		colUsers13.setName("person.attr8");
		colUsers13.setLength(256);
		colUsers13.setLengthDisplayed("256");
		colUsers13.setMandatory("N");
		colUsers13.setMandatoryDisplayed("upload.no");
		colUsers13.setDescription("person.attr8.description");
		colUsers13.setColumnName("attr8");
		blUsers.add(colUsers13);
		ColumnBean colUsers14   =   new ColumnBean();
		colUsers14.setPosition(14);
		colUsers14.setName("person.attr9");
		colUsers14.setLength(256);
		colUsers14.setLengthDisplayed("256");
		colUsers14.setMandatory("N");
		colUsers14.setMandatoryDisplayed("upload.no");
		colUsers14.setDescription("person.attr9.description");
		colUsers14.setColumnName("attr9");
		blUsers.add(colUsers14);
		ColumnBean colUsers15   =   new ColumnBean();
		colUsers15.setPosition(15);
		colUsers15.setName("person.profileNum");
		// The profileNum and sodNum columns use a limit of 15 rather than 256; the numeric length
		// and its displayed string carry the same number, 15 and "15", but are set separately.
		colUsers15.setLength(15);
		colUsers15.setLengthDisplayed("15");
		colUsers15.setMandatory("N");
		colUsers15.setMandatoryDisplayed("upload.no");
		colUsers15.setDescription("person.profileNum.description");
		colUsers15.setColumnName("profileNum");
		blUsers.add(colUsers15);
		ColumnBean colUsers16   =   new ColumnBean();
		colUsers16.setPosition(16);
		colUsers16.setName("person.sodNum");
		colUsers16.setLength(15);
		colUsers16.setLengthDisplayed("15");
		colUsers16.setMandatory("N");
		colUsers16.setMandatoryDisplayed("upload.no");
		colUsers16.setDescription("person.sodNum.description");
		colUsers16.setColumnName("sodNum");
		blUsers.add(colUsers16);
		// Key 1 holds the person list; the assignment personcode column reaches it through
		// foreign-key type 1.
		resultHash.put(1, blUsers);
		// The application list has a single column, name, which is both mandatory and its only
		// key.
		ArrayList<ColumnBean> blApps    =   new ArrayList<ColumnBean>();
		ColumnBean colApps1	=	new ColumnBean();
		colApps1.setPosition(1);
		colApps1.setName("application.name");
		colApps1.setLength(256);
		colApps1.setLengthDisplayed("256");
		colApps1.setMandatory("Y");
		colApps1.setMandatoryDisplayed("upload.yes");
		colApps1.setDescription("application.name.description");
		colApps1.setKey("Y");
		colApps1.setColumnName("name");
		blApps.add(colApps1);
		// Key 2 holds the application list, which the profile applicationname column reaches
		// through foreign-key type 2.
		resultHash.put(2, blApps);
		// Three profile columns are marked as key, name, int_type and applicationname, so a
		// profile is identified by all three together rather than by its name alone.
		ArrayList<ColumnBean> blEnts  =   new ArrayList<ColumnBean>();
		ColumnBean colEnts1	=	new ColumnBean();
		colEnts1.setPosition(1);
		colEnts1.setName("profile.name");
		colEnts1.setLength(256);
		colEnts1.setLengthDisplayed("256");
		colEnts1.setMandatory("Y");
		colEnts1.setMandatoryDisplayed("upload.yes");
		colEnts1.setDescription("profile.name.description");
		colEnts1.setKey("Y");
		colEnts1.setColumnName("name");
		blEnts.add(colEnts1);
		ColumnBean colEnts2   =   new ColumnBean();
		colEnts2.setPosition(2);
		colEnts2.setName("profile.int_type");
		colEnts2.setLength(15);
		colEnts2.setLengthDisplayed("15");
		colEnts2.setMandatory("Y");
		colEnts2.setMandatoryDisplayed("upload.yes");
		colEnts2.setDescription("profile.int_type.description");
		colEnts2.setKey("Y");
		colEnts2.setColumnName("int_type");
		blEnts.add(colEnts2);
		ColumnBean colEnts3   =   new ColumnBean();
		colEnts3.setPosition(3);
		colEnts3.setName("profile.applicationname");
		colEnts3.setLength(256);
		colEnts3.setLengthDisplayed("256");
		colEnts3.setMandatory("Y");
		colEnts3.setMandatoryDisplayed("analytics.profile.applicationname.mandatory");
		colEnts3.setDescription("analytics.profile.applicationname.description");
		colEnts3.setKey("Y");
		// Links to list 2 through foreign-key type 2 and its name column; unlike the ou and person
		// links, this column sets both a plain column name and a foreign-key storage name, both
		// application.
		colEnts3.setForeignKeyTypeDisplayed(2);
		colEnts3.setForeignKeyDisplayed("application.name");
		colEnts3.setForeignKeyType(2);
		colEnts3.setForeignKeyColumnName("name");
		colEnts3.setColumnName("application");
		colEnts3.setColumnNameFk("application");
		blEnts.add(colEnts3);
		ColumnBean colEnts4   =   new ColumnBean();
		colEnts4.setPosition(4);
		colEnts4.setName("profile.attr0");
		colEnts4.setLength(256);
		colEnts4.setLengthDisplayed("256");
		colEnts4.setMandatory("N");
		colEnts4.setMandatoryDisplayed("upload.no");
		colEnts4.setDescription("profile.attr0.description");
		colEnts4.setColumnName("attr0");
		blEnts.add(colEnts4);
		ColumnBean colEnts5   =   new ColumnBean();
		colEnts5.setPosition(5);
		colEnts5.setName("profile.attr1");
		colEnts5.setLength(256);
		colEnts5.setLengthDisplayed("256");
		colEnts5.setMandatory("N");
		colEnts5.setMandatoryDisplayed("upload.no");
		colEnts5.setDescription("profile.attr1.description");
		colEnts5.setColumnName("attr1");
		blEnts.add(colEnts5);
		ColumnBean colEnts6   =   new ColumnBean();
		colEnts6.setPosition(6);
		colEnts6.setName("profile.attr2");
		colEnts6.setLength(256);
		colEnts6.setLengthDisplayed("256");
		colEnts6.setMandatory("N");
		colEnts6.setMandatoryDisplayed("upload.no");
		colEnts6.setDescription("profile.attr2.description");
		colEnts6.setColumnName("attr2");
		blEnts.add(colEnts6);
		ColumnBean colEnts7   =   new ColumnBean();
		colEnts7.setPosition(7);
		colEnts7.setName("profile.attr3");
		colEnts7.setLength(256);
		colEnts7.setLengthDisplayed("256");
		colEnts7.setMandatory("N");
		colEnts7.setMandatoryDisplayed("upload.no");
		colEnts7.setDescription("profile.attr3.description");
		colEnts7.setColumnName("attr3");
		blEnts.add(colEnts7);
		ColumnBean colEnts8  =   new ColumnBean();
		colEnts8.setPosition(8);
		colEnts8.setName("profile.attr4");
		colEnts8.setLength(256);
		colEnts8.setLengthDisplayed("256");
		colEnts8.setMandatory("N");
		colEnts8.setMandatoryDisplayed("upload.no");
		colEnts8.setDescription("profile.attr4.description");
		colEnts8.setColumnName("attr4");
		blEnts.add(colEnts8);
		ColumnBean colEnts9  =   new ColumnBean();
		colEnts9.setPosition(9);
		colEnts9.setName("profile.attr5");
		colEnts9.setLength(256);
		colEnts9.setLengthDisplayed("256");
		colEnts9.setMandatory("N");
		colEnts9.setMandatoryDisplayed("upload.no");
		colEnts9.setDescription("profile.attr5.description");
		colEnts9.setColumnName("attr5");
		blEnts.add(colEnts9);
		ColumnBean colEnts10   =   new ColumnBean();
		colEnts10.setPosition(10);
		colEnts10.setName("profile.attr6");
		colEnts10.setLength(256);
		colEnts10.setLengthDisplayed("256");
		colEnts10.setMandatory("N");
		colEnts10.setMandatoryDisplayed("upload.no");
		colEnts10.setDescription("profile.attr6.description");
		colEnts10.setColumnName("attr6");
		blEnts.add(colEnts10);
		ColumnBean colEnts11   =   new ColumnBean();
		colEnts11.setPosition(11);
		colEnts11.setName("profile.attr7");
		colEnts11.setLength(256);
		colEnts11.setLengthDisplayed("256");
		colEnts11.setMandatory("N");
		colEnts11.setMandatoryDisplayed("upload.no");
		colEnts11.setDescription("profile.attr7.description");
		colEnts11.setColumnName("attr7");
		blEnts.add(colEnts11);
		ColumnBean colEnts12   =   new ColumnBean();
		colEnts12.setPosition(12);
		colEnts12.setName("profile.attr8");
		colEnts12.setLength(256);
		colEnts12.setLengthDisplayed("256");
		colEnts12.setMandatory("N");
		colEnts12.setMandatoryDisplayed("upload.no");
		colEnts12.setDescription("profile.attr8.description");
		colEnts12.setColumnName("attr8");
		blEnts.add(colEnts12);
		ColumnBean colEnts13   =   new ColumnBean();
		colEnts13.setPosition(13);
		colEnts13.setName("profile.attr9");
		colEnts13.setLength(256);
		colEnts13.setLengthDisplayed("256");
		colEnts13.setMandatory("N");
		colEnts13.setMandatoryDisplayed("upload.no");
		colEnts13.setDescription("profile.attr9.description");
		colEnts13.setColumnName("attr9");
		blEnts.add(colEnts13);
		ColumnBean colEnts14   =   new ColumnBean();
		colEnts14.setPosition(14);
		colEnts14.setName("profile.activityNum");
		colEnts14.setLength(15);
		colEnts14.setLengthDisplayed("15");
		colEnts14.setMandatory("N");
		colEnts14.setMandatoryDisplayed("upload.no");
		colEnts14.setDescription("profile.activityNum.description");
		colEnts14.setColumnName("activityNum");
		blEnts.add(colEnts14);
		ColumnBean colEnts15   =   new ColumnBean();
		colEnts15.setPosition(15);
		colEnts15.setName("profile.sodNum");
		colEnts15.setLength(15);
		colEnts15.setLengthDisplayed("15");
		colEnts15.setMandatory("N");
		colEnts15.setMandatoryDisplayed("upload.no");
		colEnts15.setDescription("profile.sodNum.description");
		colEnts15.setColumnName("sodNum");
		blEnts.add(colEnts15);
		// Key 3 holds the profile list; assignment columns 1 to 3 all reach it through foreign-key
		// type 3.
		resultHash.put(3, blEnts);
		// The first four assignment columns are all mandatory key columns that point into other
		// lists; only lastCertification at position 5 is optional and not a key.
		ArrayList<ColumnBean> blAssigns=  new ArrayList<ColumnBean>();
		ColumnBean colAssigns1    =   new ColumnBean();
		colAssigns1.setPosition(1);
		colAssigns1.setName("assignment.profilename");
		colAssigns1.setLength(256);
		colAssigns1.setLengthDisplayed("256");
		colAssigns1.setMandatory("Y");
		colAssigns1.setMandatoryDisplayed("upload.yes");
		colAssigns1.setDescription("assignment.profilename.description");
		// Columns 1, 2 and 3 each point to list 3 and share the foreign-key storage name profile,
		// with foreign-key column names name, int_type and application, which are exactly the
		// three key columns of the profile list; together they pick out one profile row, so adding
		// a key column to profiles would need a matching column here.
		colAssigns1.setKey("Y");
		colAssigns1.setForeignKeyTypeDisplayed(3);
		colAssigns1.setForeignKeyDisplayed("profile.name");
		colAssigns1.setForeignKeyType(3);
		colAssigns1.setForeignKeyColumnName("name");
		colAssigns1.setColumnNameFk("profile");
        blAssigns.add(colAssigns1);
		// Example of resolving a link: foreign-key type 3 gives resultHash.get(3), the profile
		// list, and position 2 there is profile.int_type with column name int_type, which matches
		// the foreign-key column name set on this bean.
		ColumnBean colAssigns2    =   new ColumnBean();
		colAssigns2.setPosition(2);
		colAssigns2.setName("assignment.profileinttype");
		colAssigns2.setLength(15);
		colAssigns2.setLengthDisplayed("15");
		colAssigns2.setMandatory("Y");
		colAssigns2.setMandatoryDisplayed("upload.yes");
		colAssigns2.setDescription("assignment.profileinttype.description");
		colAssigns2.setKey("Y");
		colAssigns2.setForeignKeyTypeDisplayed(3);
		colAssigns2.setForeignKeyDisplayed("profile.int_type");
		colAssigns2.setForeignKeyType(3);
		colAssigns2.setForeignKeyColumnName("int_type");
		// Unlike column 1, this column also sets a plain column name, int_type, besides the shared
		// foreign-key storage name profile.
		colAssigns2.setColumnName("int_type");
		colAssigns2.setColumnNameFk("profile");
		blAssigns.add(colAssigns2);
		ColumnBean colAssigns3    =   new ColumnBean();
		colAssigns3.setPosition(3);
		colAssigns3.setName("assignment.applicationname");
		colAssigns3.setLength(256);
		colAssigns3.setLengthDisplayed("256");
		colAssigns3.setMandatory("Y");
		colAssigns3.setMandatoryDisplayed("analytics.profile.applicationname.mandatory");
		colAssigns3.setDescription("analytics.profile.applicationname.description");
		colAssigns3.setKey("Y");
		// Column 3 carries the same mandatory and description strings as the profile
		// applicationname column, so both lists show whatever those two strings stand for.
		colAssigns3.setColumnNameFk("profile");
		colAssigns3.setColumnName("application");
		colAssigns3.setForeignKeyTypeDisplayed(3);
		colAssigns3.setForeignKeyDisplayed("profile.applicationname");
		colAssigns3.setForeignKeyType(3);
		colAssigns3.setForeignKeyColumnName("application");
		blAssigns.add(colAssigns3);
		ColumnBean colAssigns4    =   new ColumnBean();
		colAssigns4.setPosition(4);
		colAssigns4.setName("assignment.personcode");
		colAssigns4.setLength(256);
		colAssigns4.setLengthDisplayed("256");
		colAssigns4.setMandatory("Y");
		colAssigns4.setMandatoryDisplayed("upload.yes");
		colAssigns4.setDescription("assignment.personcode.description");
		colAssigns4.setKey("Y");
		// The personcode column uses foreign-key type 1 with column code, the only key column of
		// the person list, and its foreign-key storage name is person.
		colAssigns4.setForeignKeyTypeDisplayed(1);
		colAssigns4.setForeignKeyDisplayed("person.code");
		colAssigns4.setForeignKeyType(1);
		colAssigns4.setForeignKeyColumnName("code");
		colAssigns4.setColumnNameFk("person");
		blAssigns.add(colAssigns4);
		ColumnBean colAssigns5    =   new ColumnBean();
		colAssigns5.setPosition(5);
		colAssigns5.setName("assignment.lastCertification");
		colAssigns5.setLength(256);
		// Here the displayed length is the string assignment.date rather than a number, while the
		// numeric length stays 256, so code reading the displayed length cannot assume it parses
		// as an integer.
		colAssigns5.setLengthDisplayed("assignment.date");
		colAssigns5.setMandatory("N");
		colAssigns5.setMandatoryDisplayed("upload.no");
		colAssigns5.setDescription("assignment.lastCertification.description");
		colAssigns5.setColumnName("last_certification");
		blAssigns.add(colAssigns5);
        // Key 4 holds the assignment list; no column in any list uses foreign-key type 4, so
        // nothing points at assignments.
        resultHash.put(4, blAssigns);
        // The returned map holds exactly five entries, keys 0 to 4, and none of the lists is
        // empty.
        return resultHash;
    }
}
