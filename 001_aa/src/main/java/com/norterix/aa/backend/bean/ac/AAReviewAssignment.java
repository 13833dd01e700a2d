package com.norterix.aa.backend.bean.ac;

import com.norterix.aa.backend.bean.ac.ids.IDAAReviewAssignment;

/**
 * Assignment link bean. It holds an IDAAReviewAssignment object alongside separate reviewId,
 * personId and entitlementId fields. None of the setters copies values between them.
 */
public class AAReviewAssignment extends com.engiweb.pm.entity.Bean implements java.io.Serializable{


	/**
	 * Changing this value breaks deserialization of instances serialized with the old value.
	 */
	private static final long serialVersionUID = 2032192241402820992L;

	/**
     * Field COPYRIGHT.
     */
    public static final java.lang.String COPYRIGHT =
        "Licensed Materials - Property of Acme Systems\n" + "5725-T18\n" +
        "(C)Copyright Acme Systems 2014-2016.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n" +
        "\n";
    
    /**
     * Setting this object does not fill reviewId, personId or entitlementId, which must be set on
     * their own.
     */
    private IDAAReviewAssignment idAAReviewAssignment;
    private java.lang.Long reviewId;
    private java.lang.Long personId;
    /**
     * Unlike the person and entitlement link beans, this one keeps only ids and no related
     * objects.
     */
    private java.lang.Long entitlementId;
    
    
    /**
     * @return Returns the idAAReviewAssignment.
     */
    public IDAAReviewAssignment getIdAAReviewAssignment() {
        return idAAReviewAssignment;
    }

    /**
     * @param idAAReviewAssignment The idAAReviewAssignment to set.
     */
    public void setIdAAReviewAssignment(IDAAReviewAssignment idAAReviewAssignment) {
        this.idAAReviewAssignment = idAAReviewAssignment;
    }
    

     /**
      * @return Returns the reviewId.
      */
      public java.lang.Long getReviewId() {
          return reviewId;
      }

      /**
       * @param reviewId The reviewId to set.
       */
      public void setReviewId(java.lang.Long reviewId) {
          this.reviewId = reviewId;
      }
      

      /**
       * @return Returns the personId.
       */
       public java.lang.Long getPersonId() {
           return personId;
       }

       /**
        * @param personId The personId to set.
        */
       public void setPersonId(java.lang.Long personId) {
           this.personId = personId;
       }
       
       
       /**
        * @return Returns the entitlementId.
        */
        public java.lang.Long getEntitlementId() {
            return entitlementId;
        }

        /**
         * @param entitlementId The entitlementId to set.
         */
        public void setEntitlementId(java.lang.Long entitlementId) {
            this.entitlementId = entitlementId;
        }
        
        
}
