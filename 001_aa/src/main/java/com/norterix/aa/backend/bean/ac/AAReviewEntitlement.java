package com.norterix.aa.backend.bean.ac;

import com.norterix.aa.backend.bean.ac.ids.IDAAReviewEntitlement;
import com.norterix.aa.backend.bean.upload.AAEntitlement;

/**
 * Links a review to an entitlement. It keeps an IDAAReviewEntitlement object, plus each side as
 * both a Long id and an object.
 */
public class AAReviewEntitlement extends com.engiweb.pm.entity.Bean implements java.io.Serializable{


	/**
	 * Changing this value breaks deserialization of instances serialized with the old value.
	 */
	private static final long serialVersionUID = -7271317123524570086L;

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
     * Setting this object leaves reviewId and entitlementId untouched; each field is set
     * independently.
     */
    private IDAAReviewEntitlement idAAReviewEntitlement;
    /**
     * reviewId and review are separate fields. setReview does not update reviewId, and the reverse
     * is also true.
     */
    private java.lang.Long reviewId;
    private AAReview review;
    /**
     * entitlementId and entitlement are independent in the same way, so both must be set to stay
     * consistent.
     */
    private java.lang.Long entitlementId;
    private AAEntitlement entitlement;
    
    
    /**
     * @return Returns the idAAReviewEntitlement.
     */
    public IDAAReviewEntitlement getIdAAReviewEntitlement() {
        return idAAReviewEntitlement;
    }

    /**
     * @param idAAReviewEntitlement The idAAReviewEntitlement to set.
     */
    public void setIdAAReviewEntitlement(IDAAReviewEntitlement idAAReviewEntitlement) {
        this.idAAReviewEntitlement = idAAReviewEntitlement;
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
       * @return Returns the review.
       */
       public AAReview getReview() {
           return review;
       }

       /**
        * @param review The review to set.
        */
       public void setReview(AAReview review) {
           this.review = review;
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
       
       /**
        * @return Returns the entitlement.
        */
        public AAEntitlement getEntitlement() {
            return entitlement;
        }

        /**
         * @param entitlement The entitlement to set.
         */
        public void setEntitlement(AAEntitlement entitlement) {
            this.entitlement = entitlement;
        }
}
