#!/usr/bin/env bash
# Starts the program: PostgreSQL with the schemas, then the module deployed in the embedded EJB
# container with remote access on localhost, until stopped (Ctrl-C).
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh
mvn -B -q install -DskipTests
mvn -B -q -pl 001_aa exec:java -Dexec.mainClass=host.Server -Dexec.classpathScope=compile
