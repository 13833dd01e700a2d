/*
 * Validates the delimited text lines of an upload and turns each valid line into an org unit,
 * person, application, profile or assignment entity, chosen by the output type.
 * executeDataControls splits a line, walks the column definitions that ColumnsFinder returns for
 * that output type, checks mandatory and length rules, resolves foreign keys against the key maps
 * given to the constructor, and fills fields through the two setAttribute overloads. Any rejected
 * line appends a message to discardedErrors and yields null. Across calls the object keeps the
 * root org unit and fills the caller's bridge map of child-to-parent codes. executeFinalControls
 * runs after all lines: it builds a Tree from that bridge and links each known org unit to its
 * parent.
 */
package com.norterix.aa.backend.utility;

import com.norterix.aa.common.bean.frontendbean.ColumnBean;
import com.norterix.aa.common.bean.uploadentity.AbstractEntity;
import com.norterix.aa.common.bean.uploadentity.ApplicationEntity;
import com.norterix.aa.common.bean.uploadentity.AssignmentEntity;
import com.norterix.aa.common.bean.uploadentity.AssignmentFileEntity;
import com.norterix.aa.common.bean.uploadentity.AssignmentIGAEntity;
import com.norterix.aa.common.bean.uploadentity.OrgUnitEntity;
import com.norterix.aa.common.bean.uploadentity.PersonEntity;
import com.norterix.aa.common.bean.uploadentity.PersonKeyEntity;
import com.norterix.aa.common.bean.uploadentity.ProfileEntity;
import com.norterix.aa.common.bean.uploadentity.ProfileKeyEntity;
import com.norterix.aa.common.enums.DataSnapshotType;
import com.norterix.aa.common.utility.AAJobTypes;
import com.norterix.aa.common.utility.ColumnsFinder;
import com.engiweb.rm.algorithms.utilities.Tree;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ValidateData {
	
	public static final String COPYRIGHT =
		    "Licensed Materials - Property of Sample Vendor\n" +
		    "5725-T18\n" +
		    "(C)Copyright Sample Vendor 2014-2016.\n" +
		    "US Government Users Restricted Rights - Use, duplication or\n" +
		    "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	
	/**
	 * Each key map sends a key entity to the stored entity. Lookups build a fresh key entity
	 * holding only key fields, so a match depends on each entity class's equals and hashCode.
	 */
	private HashMap<AbstractEntity,AbstractEntity> listaOUsKeys;
	private HashMap<AbstractEntity,AbstractEntity> listaUsersKeys;
	private HashMap<AbstractEntity,AbstractEntity> listaAppsKeys;
	private HashMap<AbstractEntity,AbstractEntity> listaEntsKeys;
	private SimpleDateFormat sdf;
	/**
	 * Receives one message per rejected line, each built as the operation name, the line number,
	 * the reason and the raw text.
	 */
	private ArrayList<String> discardedErrors;
	/**
	 * Set by nullPermitted when the first org unit with an empty parent column is found. It is
	 * used up by the next check in executeDataControls.
	 */
	private boolean root = false;
	private OrgUnitEntity rootEntity;
	
	/**
	 * Holds the column definitions keyed by output type. executeDataControls reloads it on every
	 * call, and split reads its size to know how many columns to expect.
	 */
	private HashMap<Integer,ArrayList<ColumnBean>> dimHash = new HashMap<Integer,ArrayList<ColumnBean>>();
	/**
	 * Sentinel stored in place of a null value when a mandatory column may be empty. Later steps
	 * test for it to set a null application.
	 */
	private final String NULL_PERMITTED = "NULL_PERMITTED";
	
	public ValidateData(OrgUnitEntity rootEntity, HashMap<AbstractEntity, AbstractEntity> listaOUsKeys,
			HashMap<AbstractEntity, AbstractEntity> listaUsersKeys, 
			HashMap<AbstractEntity, AbstractEntity> listaAppsKeys,
			HashMap<AbstractEntity, AbstractEntity> listaEntsKeys, SimpleDateFormat sdf,
			ArrayList<String> discardedErrors) throws Exception {
		super();
		this.rootEntity = rootEntity;
		this.listaOUsKeys = listaOUsKeys;
		this.listaUsersKeys = listaUsersKeys;
		this.listaAppsKeys = listaAppsKeys;
		this.listaEntsKeys = listaEntsKeys;
		this.sdf = sdf;
		this.discardedErrors = discardedErrors;
		// A null list is replaced, so later add calls never need a null check.
		if (this.discardedErrors == null)
			this.discardedErrors = new ArrayList<String>();
	}
	
	public AbstractEntity executeDataControls(int cont, String data, HashMap<String,String> bridge, int outputType, String clSep, DataSnapshotType type) throws Exception{
		dimHash = ColumnsFinder.find();
		AbstractEntity ab = null;
		
		// Output types 0 to 4 pick the entity to fill. The snapshot type matters only for 4, where
		// it chooses the file or database assignment class.
		switch (outputType) {
			case 0:
				ab = new OrgUnitEntity();
				break;
			case 1:
				ab = new PersonEntity();
				break;
			case 2:
				ab = new ApplicationEntity();
				break;
			case 3:
				ab = new ProfileEntity();
				break;
			case 4:
				switch (type) {
					case FILE:
						ab = new AssignmentFileEntity();
						break;
					case IAG_DB:
						ab = new AssignmentIGAEntity();
						break;
					default:
						throw new Exception ("Type not allowed (DataSnapshot type)");
				}
				break;
			default:
				throw new Exception ("Type not allowed (Execute Data Controls)");
		}
		
		
		// A null result means the column count was wrong, and split has already recorded the
		// reason.
		String info[] = split(data, cont, outputType, clSep);
		
		if (info == null){
			return null;
		}
		
		// Each foreign key type gets one key entity per line. It is filled across every column of
		// that type, so a key made of several columns, such as a profile's name, type and
		// application, is built step by step.
		OrgUnitEntity foreignKeyOrgunit = null;
		PersonKeyEntity foreignKeyPerson = null;
		ApplicationEntity foreignKeyApplication = null;
		ProfileKeyEntity foreignKeyProfile = null;
		ProfileKeyEntity foreignKeyProfileHier = null;
		
		for(ColumnBean column:dimHash.get(outputType)){
			
			// Column positions are 1-based.
			String value = info[column.getPosition()-1];
			
			if ("".equals(value))
				value = null;
			
			// A mandatory empty column rejects the line unless nullPermitted allows it. For an org
			// unit, the first line with an empty parent becomes the root: it gets the line number
			// as id and is not returned, so its later columns are never set. A later org unit with
			// an empty parent is rejected because a root already exists.
			if ("Y".equals(column.getMandatory()) && value==null){
				if (!nullPermitted(ab, column.getColumnName(), outputType)){
					discardedErrors.add(AAJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Null Mandatory Field: " + column.getName() + "): " + data);
					return null;
				}
				else{
					// E' il root
					if (root){
						root = false;
						rootEntity.setId(cont);
						return null;
					}
					else{
						// Here the value is an empty application on a type 3 profile or
						// assignment. The sentinel travels on so setAttribute can store a null
						// application.
						value = NULL_PERMITTED;
					}
				}
			}
			
			if (column.getForeignKeyType()!=null)
			switch (column.getForeignKeyType()) {
			case 0:
				
				if ("Y".equals(column.getMandatory()) || value!=null){
				
					// Equivale al gruppo
					if (foreignKeyOrgunit == null)
						foreignKeyOrgunit = new OrgUnitEntity();
					
					// Type 0 makes setAttribute treat the key as an org unit, so only its code or
					// name is set.
					setAttribute(foreignKeyOrgunit, column.getForeignKeyColumnName(), value, 0);
					
					// The stored org unit found by key, or the root if the key equals it, is set
					// on the entity being built. The entity overload stores it only for persons,
					// in org_unit.
					if (listaOUsKeys.keySet().contains(foreignKeyOrgunit))
						setAttribute(ab, column.getColumnNameFk(), listaOUsKeys.get(foreignKeyOrgunit), outputType);	
					if (foreignKeyOrgunit.equals(rootEntity))
						setAttribute(ab, column.getColumnNameFk(), rootEntity, outputType);
				}
				break;
			case 1:
				
				if ("Y".equals(column.getMandatory()) || value!=null){
				
					// Accountid
					if (foreignKeyPerson == null)
						foreignKeyPerson = new PersonKeyEntity();
					
					// Type 39 is the person key case, which sets only the code.
					setAttribute(foreignKeyPerson, column.getForeignKeyColumnName(), value, 39);
					
					if (listaUsersKeys.keySet().contains(foreignKeyPerson)){
						
						// Ricerco la chiave dell'account
						
						foreignKeyPerson.setId(listaUsersKeys.get(foreignKeyPerson).getId());
						
						setAttribute(ab, column.getColumnNameFk(), foreignKeyPerson, outputType);
					}
				}
				break;
			case 2:
				
				if ("Y".equals(column.getMandatory()) || value!=null){
				
					// Nome del sistema
					if (foreignKeyApplication == null)
						foreignKeyApplication = new ApplicationEntity();
					
					setAttribute(foreignKeyApplication, column.getForeignKeyColumnName(), value, 2);
					
					if (listaAppsKeys.keySet().contains(foreignKeyApplication)){
						setAttribute(ab, column.getColumnNameFk(), listaAppsKeys.get(foreignKeyApplication), outputType);
					}
				}
				break;
			case 3:
				
				if ("Y".equals(column.getMandatory()) || value!=null){
					
					if (foreignKeyProfile == null)
						foreignKeyProfile = new ProfileKeyEntity();
					
					// Type 40 is the entitlement key case, covering name, int_type and
					// application.
					setAttribute(foreignKeyProfile, column.getForeignKeyColumnName(), value, 40);
					
					if (listaEntsKeys.keySet().contains(foreignKeyProfile)){
						
						// Ricerco la chiave dell'entitlement
						
						foreignKeyProfile.setId(listaEntsKeys.get(foreignKeyProfile).getId());
						
						setAttribute(ab, column.getColumnNameFk(), foreignKeyProfile, outputType);
					}
				}
				break;
			default:
				throw new Exception ("Type not allowed (Foreign Key)");
			}
			
			// The length check runs after foreign key handling, so the line is rejected only after
			// the key entities for this column have been filled.
			if (value!=null && value.length() > column.getLength()){
				discardedErrors.add(AAJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Too Long Field: " + column.getName() + "): " + data);
				return null;
			}
			
			// A non-null result is the error text, such as a bad number, date or entitlement type,
			// and it rejects the line.
			String error =setAttribute(ab, column.getColumnName(), value, outputType);
			
			if (error != null){
				discardedErrors.add(AAJobTypes.getMapOperationDir(outputType) + " line " + cont + " (" + error + "): " + data);
				return null;
			}
			
			// Child hierarchy type 0 records bridge[value of the child column] = this value, with
			// "" for null. For example, a line "B;A" with the child column at position 1 and this
			// column at position 2 stores B -> A. The first mapping for a child code is kept and
			// later ones are ignored.
			if (column.getChildHierColumnType()!=null)
			switch(column.getChildHierColumnType().intValue()){
			case 0:
				
				if (!bridge.keySet().contains(info[column.getChildHierColumn()-1])){
					bridge.put(info[column.getChildHierColumn()-1], value==null?"":value);
				}
				break;
			default:
				break;
			}
			
		}
		
		// Anche se il valore e' ok, cerco tra le chiavi
		if (foreignKeyOrgunit != null)
			if (!listaOUsKeys.keySet().contains(foreignKeyOrgunit) && !foreignKeyOrgunit.equals(rootEntity)){
				discardedErrors.add(AAJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Foreign Key Not Found: Organizational Units): " + data);
				return null;
			}
		if (foreignKeyPerson != null)
			if (!listaUsersKeys.keySet().contains(foreignKeyPerson)){
				discardedErrors.add(AAJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Foreign Key Not Found: Users): " + data);
				return null;
			}
		if (foreignKeyApplication != null)
		if (!listaAppsKeys.keySet().contains(foreignKeyApplication) && !foreignKeyApplication.getName().equals(NULL_PERMITTED)){
				discardedErrors.add(AAJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Foreign Key Not Found: Applications): " + data);
				return null;
			}
		if (foreignKeyProfile != null)
		if (!listaEntsKeys.keySet().contains(foreignKeyProfile)){
				discardedErrors.add(AAJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Foreign Key Not Found: Entitlements): " + data);
				return null;
			}
		if (foreignKeyProfileHier != null)
		if (!listaEntsKeys.keySet().contains(foreignKeyProfileHier)){
				discardedErrors.add(AAJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Foreign Key Not Found: Entitlements): " + data);
				return null;
			}
		
		// The returned entity's id is its line number.
		ab.setId(cont);
		return ab;
	}
	
	/**
	 * Splits on the separator as a literal string, not a regular expression, and keeps empty
	 * fields. For example, with 3 columns and ";": "a;;" gives ["a","",""], "a;b" leaves pos at 1
	 * (below 2) and counts as too few columns, and "a;b;c;d" writes res[3] and triggers the
	 * too-many-columns branch.
	 */
	private String[] split(String data, int cont, int outputType, String clSep) throws Exception{
		try{
			String res[] = new String[dimHash.get(outputType).size()];
			int i=0;
			int iS=0;
			int pos=0;
			
			while((i=data.indexOf(clSep, iS))!=-1){
				res[pos] = data.substring(iS,i);
				iS=i+clSep.length();
				pos++;
			}
			res[pos] = data.substring(iS,data.length());
			if (pos<(dimHash.get(outputType).size()-1)){
				discardedErrors.add(AAJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Too few columns): " + data);
				return null;
			}
			return res;
		}catch(ArrayIndexOutOfBoundsException e){
			discardedErrors.add(AAJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Too many columns): " + data);
			return null;
		}catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * Returns true in three cases: an org unit's parent while no root exists (this also records
	 * the entity as root), or the application of a profile or an assignment whose int_type is 3.
	 * The int_type column must come earlier in column order so the check can read it.
	 */
	private boolean nullPermitted(AbstractEntity ab, String columnName, int outputType) throws Exception{
		boolean permitted = false;
		if (columnName != null)
			switch (outputType) {
				case 0:
					if ("parent".equals(columnName)){
						if (rootEntity==null){
							rootEntity = (OrgUnitEntity) ab;
							root=true;
							permitted = true;
						}
					}
					break;
				case 3:
					if ("application".equals(columnName) && ((ProfileEntity)ab).getInt_type().intValue()==3)
						permitted = true;
				break;
				case 4:
					if ("application".equals(columnName) && ((AssignmentEntity)ab).getInt_type().intValue()==3)
						permitted = true;
					// For an assignment, int_type is cleared after an application column is
					// checked, whatever the result.
					if ("application".equals(columnName))
						((AssignmentEntity)ab).setInt_type(null);
				break;
				default:
					break;
			}
		return permitted;
	}
	
	/**
	 * Sets one text field chosen by output type and column name, and returns null on success or an
	 * error text. Names it does not recognize are ignored. Number and date fields leave the value
	 * unset when it is null.
	 */
	private String setAttribute(AbstractEntity ab, String columnName, String value, int outputType) throws Exception{
		String error = null;
		if (columnName != null)
		switch (outputType) {
		case 0:
			if ("code".equals(columnName)){
				((OrgUnitEntity)ab).setCode(value);
				break;
			}
			if ("name".equals(columnName)){
				((OrgUnitEntity)ab).setName(value);
			}
			break;
		case 1:
			if ("code".equals(columnName)){
				((PersonEntity)ab).setCode(value);
				break;
			}
			if ("surname".equals(columnName)){
				((PersonEntity)ab).setLastname(value);
				break;
			}
			if ("name".equals(columnName)){
				((PersonEntity)ab).setName(value);
				break;
			}
			
			if ("attr0".equals(columnName)){
				((PersonEntity)ab).setAttr0(value);
				break;
			}
			if ("attr1".equals(columnName)){
				((PersonEntity)ab).setAttr1(value);
				break;
			}
			if ("attr2".equals(columnName)){
				((PersonEntity)ab).setAttr2(value);
				break;
			}
			if ("attr3".equals(columnName)){
				((PersonEntity)ab).setAttr3(value);
				break;
			}
			if ("attr4".equals(columnName)){
				((PersonEntity)ab).setAttr4(value);
				break;
			}
			if ("attr5".equals(columnName)){
				((PersonEntity)ab).setAttr5(value);
				break;
			}
			if ("attr6".equals(columnName)){
				((PersonEntity)ab).setAttr6(value);
				break;
			}
			if ("attr7".equals(columnName)){
				((PersonEntity)ab).setAttr7(value);
				break;
			}
			if ("attr8".equals(columnName)){
				((PersonEntity)ab).setAttr8(value);
				break;
			}
			if ("attr9".equals(columnName)){
				((PersonEntity)ab).setAttr9(value);
				break;
			}
			
			if ("profileNum".equals(columnName)){
				if (value!=null){
					Integer profileNum = null;
					try{
						profileNum = Integer.parseInt(value);
					}catch(Exception e){
						error = "Number format exception";
						break;
					}
					((PersonEntity)ab).setProfileNum(profileNum);
				}
				break;
			}
			if ("sodNum".equals(columnName)){
				if (value!=null){
					Integer sodNum = null;
					try{
						sodNum = Integer.parseInt(value);
					}catch(Exception e){
						error = "Number format exception";
						break;
					}
					((PersonEntity)ab).setSodNum(sodNum);
				}
				break;
			}
			break;
		case 2:
			if ("name".equals(columnName)){
				((ApplicationEntity)ab).setName(value);
			}
			break;
		case 3:
			if ("name".equals(columnName)){
				((ProfileEntity)ab).setName(value);
			}
			else if ("int_type".equals(columnName)){
				Integer int_type = null;
				try{
					int_type = Integer.parseInt(value);
				}catch(Exception e){
					error = "Number format exception";
					break;
				}
				// Only entitlement types 3, 2, 1 and -4 are accepted. A null value fails earlier
				// because Integer.parseInt throws on null, giving "Number format exception". Both
				// the number and the original text are stored.
				if (int_type == null || !(int_type.intValue()==3 || int_type.intValue()==2 || int_type.intValue()==1 || int_type.intValue()==-4)){
					error = "Entitlement Type Error";
					break;
				}
				else{
					((ProfileEntity)ab).setInt_type(int_type);
					((ProfileEntity)ab).setInt_type_string(value);
				}
			}
			else if ("application".equals(columnName)){
				// A real application name on a type 3 profile gives "Application Name Error", so
				// type 3 entries must leave the application empty. Otherwise the application is
				// looked up by name, and the result is null when the name is unknown. int_type is
				// cleared after this step.
				if (((ProfileEntity)ab).getInt_type().intValue()!=3 || value.equals(NULL_PERMITTED)){
					if (value.equals(NULL_PERMITTED))
						((ProfileEntity) ab).setApplication(null);
					else{
						ApplicationEntity app = new ApplicationEntity();
						app.setName(value);
						((ProfileEntity)ab).setApplication((ApplicationEntity) listaAppsKeys.get(app));
					}
				}
				else{
					error = "Application Name Error";
				}
				((ProfileEntity)ab).setInt_type(null);
			}
			else if ("attr0".equals(columnName)){
				((ProfileEntity)ab).setAttr0(value);
				break;
			}
			else if ("attr1".equals(columnName)){
				((ProfileEntity)ab).setAttr1(value);
				break;
			}
			else if ("attr2".equals(columnName)){
				((ProfileEntity)ab).setAttr2(value);
				break;
			}
			else if ("attr3".equals(columnName)){
				((ProfileEntity)ab).setAttr3(value);
				break;
			}
			else if ("attr4".equals(columnName)){
				((ProfileEntity)ab).setAttr4(value);
				break;
			}
			else if ("attr5".equals(columnName)){
				((ProfileEntity)ab).setAttr5(value);
				break;
			}
			else if ("attr6".equals(columnName)){
				((ProfileEntity)ab).setAttr6(value);
				break;
			}
			else if ("attr7".equals(columnName)){
				((ProfileEntity)ab).setAttr7(value);
				break;
			}
			else if ("attr8".equals(columnName)){
				((ProfileEntity)ab).setAttr8(value);
				break;
			}
			else if ("attr9".equals(columnName)){
				((ProfileEntity)ab).setAttr9(value);
				break;
			}
			else if ("activityNum".equals(columnName)){
				if (value!=null){
					Integer activityNum = null;
					try{
						activityNum = Integer.parseInt(value);
					}catch(Exception e){
						error = "Number format exception";
						break;
					}
					((ProfileEntity)ab).setActivityNum(activityNum);
				}
				break;
			}
			else if ("sodNum".equals(columnName)){
				if (value!=null){
					Integer sodNum = null;
					try{
						sodNum = Integer.parseInt(value);
					}catch(Exception e){
						error = "Number format exception";
						break;
					}
					((ProfileEntity)ab).setSodNum(sodNum);
				}
				break;
			}
			break;
		case 4:
			if ("int_type".equals(columnName)){
				Integer int_type = null;
				try{
					// An empty assignment type reaches parseInt as null and so gives "Number
					// format exception".
					int_type = Integer.parseInt(value);
				}catch(Exception e){
					error = "Number format exception";
					break;
				}
				((AssignmentEntity)ab).setInt_type(int_type);
				break;
			}
			if ("last_certification".equals(columnName)){
				if (value!=null){
					Date last_certification = null;
					try{
						// Dates are parsed with the formatter given to the constructor.
						last_certification = sdf.parse(value);
					}catch(Exception e){
						error = "Date format exception";
						break;
					}
					((AssignmentEntity)ab).setLast_certification(last_certification);
				}
				break;
			}
			break;
		// Chiave di un utente
		case 39:
			if ("code".equals(columnName)){
				((PersonKeyEntity)ab).setCode(value);
			}
			break;
		// Chiave di un entitlement
		case 40:
			if ("name".equals(columnName)){
				((ProfileKeyEntity)ab).setName(value);
			}
			else if ("int_type".equals(columnName)){
				Integer int_type = null;
				try{
					int_type = Integer.parseInt(value);
				}catch(Exception e){
					error = "Number format exception";
					break;
				}
				((ProfileKeyEntity)ab).setInt_type(int_type);
				((ProfileKeyEntity)ab).setInt_type_string(value);
			}
			else if ("application".equals(columnName)){
				// The sentinel stands for an allowed empty application and gives a key with a null
				// application. Otherwise the application is looked up by name.
				if (value.equals(NULL_PERMITTED))
					((ProfileKeyEntity) ab).setApplication(null);
				else{
					ApplicationEntity app = new ApplicationEntity();
					app.setName(value);
					((ProfileKeyEntity)ab).setApplication((ApplicationEntity) listaAppsKeys.get(app));
				}
				((ProfileKeyEntity)ab).setInt_type(null);
			}
			break;
		default:
			// Any other output type returns an error text instead of throwing.
			error = "Type not allowed";
			break;
		}
		return error;
	}
	
	/**
	 * Sets a reference field to an entity already resolved by a key lookup. Output types 0 and 2
	 * have no such field here and are left as they are.
	 */
	private void setAttribute(AbstractEntity ab, String columnName, AbstractEntity value, int outputType) throws Exception {
		if (columnName != null)
		switch (outputType) {
		case 0:
			break;
		case 1:
			if ("org_unit".equals(columnName)){
				((PersonEntity)ab).setOrg_unit((OrgUnitEntity) value);
			}
			break;
		case 2:
			break;
		case 3:
			if ("application".equals(columnName)){
				((ProfileEntity)ab).setApplication(value.equals(NULL_PERMITTED)?null:(ApplicationEntity) value);
			}
			break;
		case 4:
			if ("profile".equals(columnName)){
				((AssignmentEntity)ab).setProfile((ProfileKeyEntity) value);
				break;
			}
			if ("person".equals(columnName)){
				((AssignmentEntity)ab).setPerson((PersonKeyEntity) value);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Returns null and records a reason when there is no root, when an org unit's parent cannot be
	 * resolved, when building the Tree throws, or when org units exist but the bridge is empty.
	 * Each of these cases except the missing root also clears the root and the org unit keys. When
	 * every parent is found, it links them and returns the tree.
	 */
	public Tree<String> executeFinalControls(HashMap<String, String> bridge) throws Exception{
		if (rootEntity == null) {
			// With no root, every org unit is dropped by replacing the key map.
			listaOUsKeys = new HashMap<AbstractEntity, AbstractEntity>();
			discardedErrors.add(AAJobTypes.getMapOperationDir(0) + " (No root)");
			return null;
		}
		if(!bridge.isEmpty()){
			Tree<String> tree = null;
			try{
				tree = new Tree<String>(rootEntity.getCode(), bridge);
				for(AbstractEntity iterable_element:listaOUsKeys.keySet()){
					
					OrgUnitEntity parent = new OrgUnitEntity();
					// The parent is found by code from the tree, and a key entity with only that
					// code is used to look it up in the map or compare it with the root.
					parent.setCode(tree.directParent(((OrgUnitEntity)iterable_element).getCode())); // Ricerco la chiave del padre per ogni OU
					if (!(listaOUsKeys.keySet().contains(parent) || parent.equals(rootEntity))){ // Non tutti i padri presenti
						listaOUsKeys = new HashMap<AbstractEntity, AbstractEntity>();
						rootEntity = null;
						discardedErrors.add(AAJobTypes.getMapOperationDir(0) + " (Parent key not found)");
						return null;
					}else if (parent.equals(rootEntity)){
						((OrgUnitEntity)iterable_element).setParent(rootEntity);
					}else{
						((OrgUnitEntity)iterable_element).setParent((OrgUnitEntity) listaOUsKeys.get(parent));
					}
				}
				return tree;
			}catch(Exception e){
				listaOUsKeys = new HashMap<AbstractEntity, AbstractEntity>(); // Non ci sono OU da mantenere
				rootEntity = null; // Ho perso la root
				discardedErrors.add(AAJobTypes.getMapOperationDir(0) + " (" + e.getMessage() + ")");
				return null;
			}
		}
		else{
			if (listaOUsKeys.isEmpty()){ // Solo il root, nessun'altra OU
				// Only the root exists, so the tree is built from the root code and the empty
				// bridge.
				return new Tree<String>(rootEntity.getCode(), bridge);
			}else { // Ci sono OU ma nessuna gerarchia
				listaOUsKeys = new HashMap<AbstractEntity, AbstractEntity>();
				rootEntity = null;
				discardedErrors.add(AAJobTypes.getMapOperationDir(0) + " (No hierarchy)");
				return null;
			}
		}
	}
	
	/**
	 * Returns null after executeFinalControls clears the root on failure.
	 */
	public OrgUnitEntity getRootEntity() {
		return rootEntity;
	}
}
