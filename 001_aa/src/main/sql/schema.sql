-- Schema of the access analysis beans (PostgreSQL). scripts/db.sh runs it as role aa with
-- search_path aa, so every name below is unqualified and lands in schema aa.
-- Ids come from one sequence a table (the generators of the hbm.xml mappings). The native SQL of
-- the code names the AA_UPL_* tables and their id, person, entitlement, parent and child columns.

-- ---------- sequences ----------
CREATE SEQUENCE aa_data_snapshot_seq;
CREATE SEQUENCE aa_dataset_type_seq;
CREATE SEQUENCE aa_dataset_seq;
CREATE SEQUENCE aa_criteria_seq;
CREATE SEQUENCE aa_request_seq;
CREATE SEQUENCE aa_review_seq;
CREATE SEQUENCE aa_upl_org_unit_seq START WITH 2;     -- id 1 is the root org unit (seed row)
CREATE SEQUENCE aa_upl_person_seq;
CREATE SEQUENCE aa_upl_application_seq START WITH 2;  -- id 1 is "no application" (seed row)
CREATE SEQUENCE aa_upl_entitlement_seq;

-- ---------- parameters (AAParam): upload log of each data kind and other settings ----------
CREATE TABLE aa_param (
	type   INTEGER       NOT NULL,
	name   VARCHAR(256)  NOT NULL,
	value  VARCHAR(4000),
	CONSTRAINT aa_param_pk PRIMARY KEY (type, name)
);

-- ---------- data snapshots (AADataSnapshot, AADataSnapshotParam) ----------
CREATE TABLE aa_data_snapshot (
	id             BIGINT     NOT NULL,
	state          BIGINT,
	type           INTEGER,
	creation_date  TIMESTAMP,
	start_time     TIMESTAMP,
	end_time       TIMESTAMP,
	CONSTRAINT aa_data_snapshot_pk PRIMARY KEY (id)
);

-- Deleting a snapshot deletes its parameters.
CREATE TABLE aa_data_snapshot_param (
	data_snapshot  BIGINT        NOT NULL,
	type           INTEGER       NOT NULL,
	name           VARCHAR(256)  NOT NULL,
	value          VARCHAR(4000),
	CONSTRAINT aa_data_snapshot_param_pk PRIMARY KEY (data_snapshot, type, name),
	CONSTRAINT aa_data_snapshot_param_fk FOREIGN KEY (data_snapshot)
		REFERENCES aa_data_snapshot (id) ON DELETE CASCADE
);

-- ---------- datasets (AADatasetType, AADataset, AADatasetBlackWhite) ----------
CREATE TABLE aa_dataset_type (
	id             BIGINT        NOT NULL,
	name           VARCHAR(256),
	description    VARCHAR(4000),
	creation_date  TIMESTAMP,
	CONSTRAINT aa_dataset_type_pk PRIMARY KEY (id)
);

CREATE TABLE aa_dataset (
	id             BIGINT        NOT NULL,
	name           VARCHAR(256),
	description    VARCHAR(4000),
	creation_date  TIMESTAMP,
	dataset_type   BIGINT,
	CONSTRAINT aa_dataset_pk PRIMARY KEY (id),
	CONSTRAINT aa_dataset_type_fk FOREIGN KEY (dataset_type) REFERENCES aa_dataset_type (id)
);

-- black_white: 0 black, 1 white; type: 101 org unit, 103 application, else an attribute code.
-- Deleting a dataset deletes its entries.
CREATE TABLE aa_dataset_bw (
	dataset      BIGINT        NOT NULL,
	black_white  INTEGER       NOT NULL,
	type         INTEGER       NOT NULL,
	value        VARCHAR(256)  NOT NULL,
	CONSTRAINT aa_dataset_bw_pk PRIMARY KEY (dataset, black_white, type, value),
	CONSTRAINT aa_dataset_bw_fk FOREIGN KEY (dataset) REFERENCES aa_dataset (id) ON DELETE CASCADE
);

-- ---------- risk criteria (AACriteria, AACriteriaParam) ----------
CREATE TABLE aa_criteria (
	id             BIGINT        NOT NULL,
	name           VARCHAR(256),
	creation_date  TIMESTAMP,
	CONSTRAINT aa_criteria_pk PRIMARY KEY (id)
);

-- type: 41 person, 42 entitlement, 43 assignment criteria. Deleting a criteria deletes its
-- parameters.
CREATE TABLE aa_criteria_param (
	criteria  BIGINT        NOT NULL,
	type      INTEGER       NOT NULL,
	name      VARCHAR(256)  NOT NULL,
	value     VARCHAR(4000),
	CONSTRAINT aa_criteria_param_pk PRIMARY KEY (criteria, type, name),
	CONSTRAINT aa_criteria_param_fk FOREIGN KEY (criteria) REFERENCES aa_criteria (id) ON DELETE CASCADE
);

-- ---------- risk analysis requests (AARequest; AARequestWriteBlob maps the same rows plus blob_hash) ----------
-- Deleting a snapshot, dataset or criteria deletes the requests made on it.
CREATE TABLE aa_request (
	id               BIGINT     NOT NULL,
	data_snapshot    BIGINT,
	dataset          BIGINT,
	criteria         BIGINT,
	state            BIGINT,
	quality          INTEGER,
	quantity         INTEGER,
	assignment_cnt   INTEGER,
	person_cnt       INTEGER,
	entitlement_cnt  INTEGER,
	start_time       TIMESTAMP,
	end_time         TIMESTAMP,
	blob_hash        BYTEA,
	CONSTRAINT aa_request_pk PRIMARY KEY (id),
	CONSTRAINT aa_request_snapshot_fk FOREIGN KEY (data_snapshot) REFERENCES aa_data_snapshot (id) ON DELETE CASCADE,
	CONSTRAINT aa_request_dataset_fk FOREIGN KEY (dataset) REFERENCES aa_dataset (id) ON DELETE CASCADE,
	CONSTRAINT aa_request_criteria_fk FOREIGN KEY (criteria) REFERENCES aa_criteria (id) ON DELETE CASCADE
);

-- ---------- snapshot content (upload.*), emptied and reloaded by every load ----------
CREATE TABLE aa_upl_org_unit (
	id      BIGINT        NOT NULL,
	code    VARCHAR(256),
	name    VARCHAR(256),
	parent  BIGINT,
	CONSTRAINT aa_upl_org_unit_pk PRIMARY KEY (id),
	CONSTRAINT aa_upl_org_unit_parent_fk FOREIGN KEY (parent) REFERENCES aa_upl_org_unit (id)
);

-- One row for every unit with itself (distance 0) and one for every descendant of a unit.
CREATE TABLE aa_upl_org_unit_hier (
	parent    BIGINT   NOT NULL,
	child     BIGINT   NOT NULL,
	distance  INTEGER,
	top       INTEGER,
	bottom    INTEGER,
	CONSTRAINT aa_upl_org_unit_hier_pk PRIMARY KEY (parent, child),
	CONSTRAINT aa_upl_org_unit_hier_parent_fk FOREIGN KEY (parent) REFERENCES aa_upl_org_unit (id),
	CONSTRAINT aa_upl_org_unit_hier_child_fk FOREIGN KEY (child) REFERENCES aa_upl_org_unit (id)
);

CREATE TABLE aa_upl_person (
	id              BIGINT        NOT NULL,
	code            VARCHAR(256),
	name            VARCHAR(256),
	lastname        VARCHAR(256),
	org_unit        BIGINT,
	attr0           VARCHAR(256),
	attr1           VARCHAR(256),
	attr2           VARCHAR(256),
	attr3           VARCHAR(256),
	attr4           VARCHAR(256),
	attr5           VARCHAR(256),
	attr6           VARCHAR(256),
	attr7           VARCHAR(256),
	attr8           VARCHAR(256),
	attr9           VARCHAR(256),
	permission_cnt  INTEGER,
	sod_cnt         INTEGER,
	id_upload       INTEGER,
	CONSTRAINT aa_upl_person_pk PRIMARY KEY (id),
	CONSTRAINT aa_upl_person_org_unit_fk FOREIGN KEY (org_unit) REFERENCES aa_upl_org_unit (id)
);

CREATE TABLE aa_upl_application (
	id    BIGINT        NOT NULL,
	name  VARCHAR(256),
	CONSTRAINT aa_upl_application_pk PRIMARY KEY (id)
);

-- int_type: the entitlement type (1, 2, 3 or -4).
CREATE TABLE aa_upl_entitlement (
	id            BIGINT        NOT NULL,
	name          VARCHAR(256),
	int_type      INTEGER,
	application   BIGINT,
	attr0         VARCHAR(256),
	attr1         VARCHAR(256),
	attr2         VARCHAR(256),
	attr3         VARCHAR(256),
	attr4         VARCHAR(256),
	attr5         VARCHAR(256),
	attr6         VARCHAR(256),
	attr7         VARCHAR(256),
	attr8         VARCHAR(256),
	attr9         VARCHAR(256),
	activity_cnt  INTEGER,
	sod_cnt       INTEGER,
	id_upload     INTEGER,
	CONSTRAINT aa_upl_entitlement_pk PRIMARY KEY (id),
	CONSTRAINT aa_upl_entitlement_application_fk FOREIGN KEY (application) REFERENCES aa_upl_application (id)
);

CREATE TABLE aa_upl_assignment (
	person              BIGINT  NOT NULL,
	entitlement         BIGINT  NOT NULL,
	last_certification  TIMESTAMP,
	CONSTRAINT aa_upl_assignment_pk PRIMARY KEY (person, entitlement),
	CONSTRAINT aa_upl_assignment_person_fk FOREIGN KEY (person) REFERENCES aa_upl_person (id),
	CONSTRAINT aa_upl_assignment_entitlement_fk FOREIGN KEY (entitlement) REFERENCES aa_upl_entitlement (id)
);

-- ---------- access reviews (ac.*) ----------
-- The person and entitlement columns hold AA_UPL_* ids of the time of the review. They have no
-- foreign key, because every load empties those tables.
CREATE TABLE aa_review (
	id     BIGINT  NOT NULL,
	state  BIGINT,
	CONSTRAINT aa_review_pk PRIMARY KEY (id)
);

CREATE TABLE aa_review_person (
	review  BIGINT  NOT NULL,
	person  BIGINT  NOT NULL,
	CONSTRAINT aa_review_person_pk PRIMARY KEY (review, person),
	CONSTRAINT aa_review_person_review_fk FOREIGN KEY (review) REFERENCES aa_review (id) ON DELETE CASCADE
);

CREATE TABLE aa_review_entitlement (
	review       BIGINT  NOT NULL,
	entitlement  BIGINT  NOT NULL,
	CONSTRAINT aa_review_entitlement_pk PRIMARY KEY (review, entitlement),
	CONSTRAINT aa_review_entitlement_review_fk FOREIGN KEY (review) REFERENCES aa_review (id) ON DELETE CASCADE
);

CREATE TABLE aa_review_assignment (
	review       BIGINT  NOT NULL,
	person       BIGINT  NOT NULL,
	entitlement  BIGINT  NOT NULL,
	CONSTRAINT aa_review_assignment_pk PRIMARY KEY (review, person, entitlement),
	CONSTRAINT aa_review_assignment_review_fk FOREIGN KEY (review) REFERENCES aa_review (id) ON DELETE CASCADE
);

-- ---------- seed rows ----------
-- The root org unit, which the loads keep and rename, and the application of entitlements that
-- have none. Its name is empty, not null, so that the labels the analysis concatenates with it
-- stay non-null on PostgreSQL.
INSERT INTO aa_upl_org_unit (id, code, name, parent) VALUES (1, 'root', 'ACME Corp.', NULL);
INSERT INTO aa_upl_application (id, name) VALUES (1, '');
