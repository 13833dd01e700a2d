/*
 * Holds a review's links to people, entitlements and assignments as three independent sets.
 * Nothing ties the sets together; each field stays null until its setter runs, and each getter
 * returns the stored set itself, not a copy.
 */
package com.norterix.aa.backend.bean.ac;

import java.util.Set;

public class AAReview extends com.engiweb.pm.entity.Bean implements java.io.Serializable{


	private static final long serialVersionUID = -67807464337325173L;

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
     * Elements are review-person link records; readers should check for null before iterating.
     */
    private Set<AAReviewPerson> personSet;
    private Set<AAReviewEntitlement> entitlementSet;
    private Set<AAReviewAssignment> assignmentSet;
    
    
    /**
     * @return Returns the personSet.
     */
     public Set<AAReviewPerson> getPersonSet() {
         // A caller that adds to or removes from the returned set changes this review directly.
         return personSet;
     }

     /**
      * @param personSet The personSet to set.
      */
     public void setPersonSet(Set<AAReviewPerson> personSet) {
         this.personSet = personSet;
     }
     
     
     /**
      * @return Returns the entitlementSet.
      */
      public Set<AAReviewEntitlement> getEntitlementSet() {
          return entitlementSet;
      }

      /**
       * @param entitlementSet The entitlementSet to set.
       */
      public void setEntitlementSet(Set<AAReviewEntitlement> entitlementSet) {
          this.entitlementSet = entitlementSet;
      }
      
    
     /**
      * @return Returns the assignmentSet.
      */
      public Set<AAReviewAssignment> getAssignmentSet() {
          return assignmentSet;
      }

      /**
       * @param assignmentSet The assignmentSet to set.
       */
      public void setAssignmentSet(Set<AAReviewAssignment> assignmentSet) {
          // Keeps the caller's set by reference, with no null or content check.
          this.assignmentSet = assignmentSet;
      }
      
}
