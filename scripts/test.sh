#!/usr/bin/env bash
# Builds the project and runs its tests against a freshly loaded PostgreSQL.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh --reset
mvn -B -q verify "$@"
