-- Stand-in for the core application's tables, PostgreSQL: only the tables and columns that the
-- import of a data snapshot from the core database (ValidateIGAImport, PostgreCustomQuery) reads.
-- scripts/db.sh runs it as role agc with search_path agc. user_erc holds the person attribute
-- columns that the type-39 parameters ERC_000_ATTR0..ERC_090_ATTR9 name.

-- hierarchy: the organization chart the import reads is hierarchy 1.
CREATE TABLE organizational_unit (
	id         BIGINT        NOT NULL,
	parent     BIGINT,
	code       VARCHAR(256),
	name       VARCHAR(256),
	hierarchy  INTEGER,
	CONSTRAINT organizational_unit_pk PRIMARY KEY (id)
);

CREATE TABLE user_erc (
	id          BIGINT        NOT NULL,
	department  VARCHAR(256),
	CONSTRAINT user_erc_pk PRIMARY KEY (id)
);

CREATE TABLE person (
	id                   BIGINT        NOT NULL,
	code                 VARCHAR(256),
	surname              VARCHAR(256),
	name                 VARCHAR(256),
	organizational_unit  BIGINT,
	user_erc             BIGINT,
	CONSTRAINT person_pk PRIMARY KEY (id)
);

CREATE TABLE application (
	id    BIGINT        NOT NULL,
	name  VARCHAR(256),
	CONSTRAINT application_pk PRIMARY KEY (id)
);

CREATE TABLE profile_type (
	id    BIGINT        NOT NULL,
	name  VARCHAR(256),
	CONSTRAINT profile_type_pk PRIMARY KEY (id)
);

-- int_type: 1 permission, 2, 3 (no application); ext_type 4 with int_type 1 is imported as -4.
CREATE TABLE entitlement (
	id              BIGINT        NOT NULL,
	name            VARCHAR(256),
	int_type        INTEGER,
	ext_type        INTEGER,
	application     BIGINT,
	profile_type    BIGINT,
	administrative  INTEGER,
	CONSTRAINT entitlement_pk PRIMARY KEY (id)
);

-- working = 1 marks the environment whose incompatibilities and tasks are counted.
CREATE TABLE environment (
	id       BIGINT   NOT NULL,
	working  INTEGER,
	CONSTRAINT environment_pk PRIMARY KEY (id)
);

CREATE TABLE person_incomp (
	person       BIGINT,
	environment  BIGINT,
	high         INTEGER,
	medium       INTEGER,
	low          INTEGER
);

CREATE TABLE entitlement_incomp (
	entitlement  BIGINT,
	environment  BIGINT,
	high         INTEGER,
	medium       INTEGER,
	low          INTEGER
);

-- An entitlement held by a person; parent is null for a direct assignment.
CREATE TABLE employment (
	person       BIGINT,
	entitlement  BIGINT,
	parent       BIGINT,
	hierarchy    INTEGER
);

CREATE TABLE entitlement_flat_hier (
	parent          BIGINT,
	child           BIGINT,
	child_int_type  INTEGER
);

CREATE TABLE task_profile (
	task         BIGINT,
	profile      BIGINT,
	environment  BIGINT
);

CREATE TABLE employment_review_h (
	entitlement  BIGINT,
	person       BIGINT,
	review_date  TIMESTAMP
);
