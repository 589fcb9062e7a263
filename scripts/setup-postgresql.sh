#!/usr/bin/env bash
# Installs (Debian packages) and starts a local PostgreSQL, then makes the exam server's database
# afresh from the shipped schema.  Usage: scripts/setup-postgresql.sh [database-name]
# The role neotest5/neotest5 is what WEB-INF/neotest5.xml logs in with.
set -euo pipefail
DB=${1:-neotest5}
SCHEMA="$(cd "$(dirname "$0")/.." && pwd)/src/main/resources/db/postgresql/neotest5.sql"
SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo

if ! ls /usr/lib/postgresql/*/bin/initdb >/dev/null 2>&1; then
	$SUDO apt-get update -qq
	DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq postgresql >/dev/null
fi
VER=$(ls /usr/lib/postgresql | sort -n | tail -1)
if ! pg_lsclusters -h | grep -q "^$VER main"; then
	$SUDO pg_createcluster "$VER" main >/dev/null
fi
pg_lsclusters -h | grep -q "^$VER main .* online" || $SUDO pg_ctlcluster "$VER" main start

as_pg() { if [ -z "$SUDO" ]; then runuser -u postgres -- "$@"; else sudo -u postgres "$@"; fi; }
as_pg psql -q -v ON_ERROR_STOP=1 -c "DO \$\$ BEGIN IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'neotest5') THEN CREATE ROLE neotest5 LOGIN PASSWORD 'neotest5' CREATEDB; END IF; END \$\$;"
as_pg dropdb --if-exists "$DB"
as_pg createdb -O neotest5 "$DB"
PGPASSWORD=neotest5 psql -q -v ON_ERROR_STOP=1 -h localhost -U neotest5 -d "$DB" -f "$SCHEMA" >/dev/null
echo "database $DB ready"
