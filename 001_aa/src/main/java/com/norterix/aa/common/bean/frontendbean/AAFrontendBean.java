package com.norterix.aa.common.bean.frontendbean;

import com.engiweb.toolkit.common.FrontendBean;
import com.engiweb.toolkit.utility.ConverterTester;

import java.util.HashMap;

/**
 * Superclasse dei Java Beans utilizzati.
 * 
 *
 */
public class AAFrontendBean extends FrontendBean {

	/** Serial Version */
	private static final long serialVersionUID = 6271616424637145279L;

	/** Dichiarazione per il Copyright */
	public static final java.lang.String COPYRIGHT = "Licensed Materials - Property of Northwind\n"
			+ "5725-T18\n"
			+ "(C)Copyright Northwind Inc. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Northwind Inc.\n"
			+ "\n";

	/** Id dell'entita associata al Java Bean */
	protected Long id;
	
	/** State dell'entita associata al Java Bean */
	protected Long state;
	
	/**
	 * Costruttore della classe AAFrontendBean: le mappe vengono create solo al primo utilizzo
	 */
	public AAFrontendBean() {
		// super() runs first, then both maps are set to null, so a new bean carries no tracking
		// maps until an override below needs one. Every override that delegates to the superclass
		// creates its map first, so the superclass never receives a null map through these
		// methods.
		super();
		this.modifiedHM = null;
		this.findHM = null;
	}

	/**
	 * Restituisce l'id dell'entita associata
	 * @return id dell'entita associata
	 */
	public Long getId() {
		return id;
	}
	
	/**
	 * Imposta l'id dell'entita associata
	 * @param id id dell'entita associata da impostare
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Restituisce lo state dell'entita associata
	 * @return state dell'entita associata
	 */
	public Long getState() {
		return state;
	}
	
	/**
	 * Imposta lo state dell'entita associata
	 * @param state dell'entita associata da impostare
	 */
	public void setState(Long state) {
		this.state = state;
	}

	// -------------------------- Overwritting del FrontendBean ----------------------------------
	
	/**
	 * Overwritting del metodo getFindAttribute
	 * @see FrontendBean
	 */
	@Override
	public int getFindAttribute(String name) {
        if (this.findHM == null)
            findHM = new HashMap<>();
        
        return super.getFindAttribute(name);
    }

	/**
	 * Overwritting del metodo setAttribute
	 * @see FrontendBean
	 */
	@Override
    public void setAttribute(String name, Object value, int find) {
        // The three-argument setAttribute prepares only findHM, while the two-argument one
        // prepares only modifiedHM. Any new override that reaches either map must create it first
        // in the same way.
        if (this.findHM == null)
            findHM = new HashMap<>();
        
        super.setAttribute(name, value, find);
    }
    
	/**
	 * Overwritting del metodo isModified
	 * @see FrontendBean
	 */
	@Override
    public boolean isModified(String name) {
        if (this.modifiedHM == null)
        	modifiedHM = new HashMap<>();        
        
        return super.isModified(name);
    }
    
	/**
	 * Overwritting del metodo setAttribute
	 * @see FrontendBean
	 */
	@Override
    public void setAttribute(String name, Object value) {
        if (this.modifiedHM == null)
        	modifiedHM = new HashMap<>();
        
        super.setAttribute(name, value);
    }
    
	/**
	 * Overwritting del metodo setModified
	 * @see FrontendBean
	 */
	@Override
    public void setModified(String name, boolean modified) {
        if (this.modifiedHM == null)
        	modifiedHM = new HashMap<>();
        
        super.setModified(name, modified);
    }
    
	/**
	 * Overwritting del metodo setNotModified
	 * @see FrontendBean
	 */
	@Override
    public void setNotModified() {
        if (this.modifiedHM == null)
        	modifiedHM = new HashMap<>();
        
        super.setNotModified();
    }
    
	/**
	 * Overwritting del metodo toString
	 * @return stringa corrispondente alla rappresentazione dell'entita
	 */
	@Override
    public String toString() {
        // None of the subclasses in these files override toString, so they all get this
        // formatting.
        return ConverterTester.toString(this);
    }
}
