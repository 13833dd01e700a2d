#!/usr/bin/env bash
# PostgreSQL for the project: installs it where it is missing, starts the cluster, creates the
# database and the roles, and loads the schemas. With --reset the schemas are dropped and loaded
# again; without it they are loaded only where they do not exist yet.
set -euo pipefail
cd "$(dirname "$0")/.."

CONNECTION="${IDEAS_DB_CONNECTION:-jdbc:postgresql://localhost:5432/ideas}"
DB_NAME="${CONNECTION##*/}"
DB_PWD="${IDEAS_DB_PWD:-ideas}"
RESET=0
[ "${1:-}" = "--reset" ] && RESET=1

if ! command -v pg_lsclusters >/dev/null 2>&1 || [ -z "$(ls /usr/lib/postgresql 2>/dev/null)" ]; then
	apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
VERSION="$(ls /usr/lib/postgresql | sort -n | tail -1)"
if ! pg_lsclusters -h | awk '{print $1" "$2}' | grep -q "^$VERSION main$"; then
	pg_createcluster "$VERSION" main >/dev/null
fi
pg_ctlcluster "$VERSION" main start 2>/dev/null || true
for i in $(seq 1 30); do
	su postgres -c "psql -qAtc 'select 1'" >/dev/null 2>&1 && break
	sleep 1
done

psql_admin() { su postgres -c "PGOPTIONS='-c client_min_messages=warning' psql -v ON_ERROR_STOP=1 -qAt -d ${1}" ; }

echo "select 1 from pg_database where datname='$DB_NAME'" | psql_admin postgres | grep -q 1 \
	|| echo "create database $DB_NAME" | psql_admin postgres

# One login role and one schema of the same name for each application (Global.getDBUser), plus
# the schema of the job scheduler stand-in, which both roles use.
for ROLE in aa agc; do
	psql_admin "$DB_NAME" <<SQL
do \$\$ begin
	if not exists (select 1 from pg_roles where rolname = '$ROLE') then
		create role $ROLE login password '$DB_PWD';
	end if;
end \$\$;
alter role $ROLE password '$DB_PWD';
SQL
done

load() { # schema, owner, file
	local exists
	exists="$(echo "select 1 from pg_namespace where nspname='$1'" | psql_admin "$DB_NAME")"
	if [ "$RESET" = 1 ] || [ -z "$exists" ]; then
		psql_admin "$DB_NAME" <<SQL
drop schema if exists $1 cascade;
create schema $1 authorization $2;
grant usage on schema $1 to aa, agc;
SQL
		PGPASSWORD="$DB_PWD" psql -v ON_ERROR_STOP=1 -q -h localhost -U "$2" -d "$DB_NAME" \
			-c "set search_path to $1" -f "$3" >/dev/null
	fi
}
load aa aa 001_aa/src/main/sql/schema.sql
[ -f stubs/sql/agc.sql ] && load agc agc stubs/sql/agc.sql
[ -f stubs/sql/job.sql ] && load job aa stubs/sql/job.sql
echo "PostgreSQL $VERSION up: database $DB_NAME on localhost:5432"
