package com.norterix.aa.backend.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Holds the same fields as AARequest, plus blobHash. zipAndSetBlobHash stores blobHash as a
 * gzip-compressed Java-serialized byte array.
 */
public class AARequestWriteBlob extends com.engiweb.pm.entity.Bean implements java.io.Serializable{


	/**
	 * Changing this value breaks deserialization of instances serialized with the old value.
	 */
	private static final long serialVersionUID = 2734863508011057315L;

	/**
     * Field COPYRIGHT.
     */
    public static final java.lang.String COPYRIGHT =
        "Licensed Materials - Property of Acme Systems\n" + "5725-T18\n" +
        "(C)Copyright Acme Systems 2014-2016.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n" +
        "\n";
    private java.lang.Long dataSnapshotId;
    private AADataSnapshot dataSnapshot;
    private java.lang.Long datasetId;
    private AADataset dataset;
    private java.lang.Long criteriaId;
    private AACriteria criteria;
    private java.lang.Integer quality;
    private java.lang.Integer quantity;
    private java.lang.Integer assignmentCnt;
    private java.lang.Integer personCnt;
    private java.lang.Integer entitlementCnt;
    private java.util.Date startTime;
    private java.util.Date endTime;
    /**
     * The content depends on the writer. zipAndSetBlobHash stores the compressed serialized form,
     * while setBlobHash stores whatever bytes it is given. getBlobHash returns the stored bytes
     * unchanged.
     */
    private byte[] blobHash;

    
    /**
     * The array is written as a Java serialization stream inside gzip, not as raw gzipped bytes.
     * Only a matching ObjectInputStream over GZIPInputStream, as in unzipAndGetBlobHash, reads it
     * back. A null argument is serialized as a null reference, so the stored blob is non-null and
     * reads back as null. On IOException the trace is printed and the previous blobHash is kept.
     */
    public void zipAndSetBlobHash( final byte[] blobHash  ) {
    	ByteArrayOutputStream baos;

		try {
			// Encode (zip) a Java object    
			baos = new ByteArrayOutputStream();

			// The wrapping order matters: object stream over gzip over the byte buffer. Reading
			// must unwrap in the reverse order.
			GZIPOutputStream zip = new GZIPOutputStream(baos);
			ObjectOutputStream oos = new ObjectOutputStream( zip );

			oos.writeObject( blobHash );
			
			// Closing flushes the object stream's buffered data through the gzip stream into baos.
			// Reading baos before this step would give a truncated blob.
			oos.close();	//close the object stream

			zip.finish(); //writes the remaining compressed data and the trailer

			// Now you have your Java object zipped in a byte array
			this.blobHash = baos.toByteArray(); 

		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    }


	/**
	 * Reverses zipAndSetBlobHash and returns a newly deserialized array on each call. It returns
	 * null when no blob is stored, when the stored bytes are not that gzip-and-serialized format
	 * (such as raw bytes given to setBlobHash), or when the blob encodes null.
	 */
	public byte[] unzipAndGetBlobHash() {    	
		if( this.blobHash == null ){
			return null;
		}

		byte[] toReturn = null;
	 	try {
	 		//unzip a byte array back into a Java Object           
	 		ByteArrayInputStream bais = new ByteArrayInputStream( this.blobHash );
	 		GZIPInputStream zip = new GZIPInputStream(bais);
	 		ObjectInputStream ois = new ObjectInputStream(zip);
	 	
	 		// A stream holding anything other than a byte array throws ClassCastException here.
	 		// The catch below turns that into a null result.
	 		toReturn = (byte[]) ois.readObject();

	 		ois.close();
		 
	 	} catch(Exception e) {
	 		e.printStackTrace();
	 		// Any failure, including a corrupt gzip header or a missing class, ends in null rather
	 		// than an exception.
	 		toReturn = null;
	 	}
	 	
	 	return toReturn;
	}

	
	
	
    /**
     * @return Returns the dataSnapshotId.
     */
    public java.lang.Long getDataSnapshotId() {
        return dataSnapshotId;
    }

    /**
     * @param dataSnapshotId The dataSnapshotId to set.
     */
    public void setDataSnapshotId(java.lang.Long dataSnapshotId) {
        this.dataSnapshotId = dataSnapshotId;
    }

    /**
    * @return Returns the dataSnapshot.
    */
   public AADataSnapshot getDataSnapshot() {
       return dataSnapshot;
   }

   /**
    * @param dataSnapshot The dataSnapshot to set.
    */
   public void setDataSnapshot(AADataSnapshot dataSnapshot) {
       this.dataSnapshot = dataSnapshot;
   }

    /**
     * @return Returns the datasetId.
     */
    public java.lang.Long getDatasetId() {
        return datasetId;
    }

    /**
     * @param datasetId The datasetId to set.
     */
    public void setDatasetId(java.lang.Long datasetId) {
        this.datasetId = datasetId;
    }
    
    /**
    * @return Returns the dataset.
    */
   public AADataset getDataset() {
       return dataset;
   }

   /**
    * @param dataset The dataset to set.
    */
   public void setDataset(AADataset dataset) {
       this.dataset = dataset;
   }

    /**
     * @return Returns the criteriaId.
     */
    public java.lang.Long getCriteriaId() {
        return criteriaId;
    }

    /**
     * @param criteriaId The criteriaId to set.
     */
    public void setCriteriaId(java.lang.Long criteriaId) {
        this.criteriaId = criteriaId;
    }

    /**
    * @return Returns the criteria.
    */
    public AACriteria getCriteria() {
       return criteria;
    }

   /**
    * @param criteria The criteria to set.
    */
    public void setCriteria(AACriteria criteria) {
       this.criteria = criteria;
    }
    
    /**
     * @return Returns the quality.
     */
    public java.lang.Integer getQuality() {
        return quality;
    }

    /**
     * @param quality The quality to set.
     */
    public void setQuality(java.lang.Integer quality) {
        this.quality = quality;
    }

    /**
     * @return Returns the quantity.
     */
    public java.lang.Integer getQuantity() {
        return quantity;
    }

    /**
     * @param quantity The quantity to set.
     */
    public void setQuantity(java.lang.Integer quantity) {
        this.quantity = quantity;
    }
    
    /**
    * @return Returns the assignmentCnt.
    */
    public java.lang.Integer getAssignmentCnt() {
      return assignmentCnt;
    }

    /**
     * @param assignmentCnt The assignmentCnt to set.
     */
     public void setAssignmentCnt(java.lang.Integer assignmentCnt) {
      this.assignmentCnt = assignmentCnt;
    }
    
    
    /**
    * @return Returns the personCnt.
    */
    public java.lang.Integer getPersonCnt() {
     return personCnt;
   }

    /**
     * @param personCnt The personCnt to set.
     */
    public void setPersonCnt(java.lang.Integer personCnt) {
     this.personCnt = personCnt;
   }
    
    
    /**
    * @return Returns the entitlementCnt.
    */
    public java.lang.Integer getEntitlementCnt() {
     return entitlementCnt;
   }

    /**
     * @param entitlementCnt The entitlementCnt to set.
     */
    public void setEntitlementCnt(java.lang.Integer entitlementCnt) {
     this.entitlementCnt = entitlementCnt;
   }

    /**
     * @return Returns the startTime.
     */
    public java.util.Date getStartTime() {
        return startTime;
    }

    /**
     * @param startTime The startTime to set.
     */
    public void setStartTime(java.util.Date startTime) {
        this.startTime = startTime;
    }

    /**
     * @return Returns the endTime.
     */
    public java.util.Date getEndTime() {
        return endTime;
    }

    /**
     * @param endTime The endTime to set.
     */
    public void setEndTime(java.util.Date endTime) {
        this.endTime = endTime;
    }
    

    /**
    * @return Returns the blobHash.
    */
    public byte[] getBlobHash() {
       return blobHash;
    }

   /**
    * @param blobHash The blobHash to set.
    */
    public void setBlobHash(byte[] blobHash) {
       this.blobHash = blobHash;
    }
}
