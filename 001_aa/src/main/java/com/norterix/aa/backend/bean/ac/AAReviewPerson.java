package com.norterix.aa.backend.bean.ac;

import com.norterix.aa.backend.bean.ac.ids.IDAAReviewPerson;
import com.norterix.aa.backend.bean.upload.AAPerson;

/**
 * Links a review to a person. It keeps an IDAAReviewPerson object, plus each side as both a Long
 * id and an object.
 */
public class AAReviewPerson extends com.engiweb.pm.entity.Bean implements java.io.Serializable{


	/**
	 * Changing this value breaks deserialization of instances serialized with the old value.
	 */
	private static final long serialVersionUID = -7145761272788637451L;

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
     * Setting this object leaves reviewId and personId untouched; each field is set independently.
     */
    private IDAAReviewPerson idAAReviewPerson;
    /**
     * reviewId and review are separate fields. setReview does not update reviewId, and the reverse
     * is also true.
     */
    private java.lang.Long reviewId;
    private AAReview review;
    /**
     * personId and person are independent in the same way, so both must be set to stay consistent.
     */
    private java.lang.Long personId;
    private AAPerson person;
    
    
    /**
     * @return Returns the idAAReviewPerson.
     */
    public IDAAReviewPerson getIdAAReviewPerson() {
        return idAAReviewPerson;
    }

    /**
     * @param idAAReviewPerson The idAAReviewPerson to set.
     */
    public void setIdAAReviewPerson(IDAAReviewPerson idAAReviewPerson) {
        this.idAAReviewPerson = idAAReviewPerson;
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
        * @return Returns the person.
        */
        public AAPerson getPerson() {
            return person;
        }

        /**
         * @param person The person to set.
         */
        public void setPerson(AAPerson person) {
            this.person = person;
        }
}
