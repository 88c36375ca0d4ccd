#!/bin/bash
# Test komanda (kao root): instalira sta fali (postgresql, xvfb, maven), pokrece PostgreSQL,
# pravi ulogu komerc i bazu komerc_test, ucitava semu i probne podatke i pusta JUnit testove pod Xvfb.
set -euo pipefail
cd "$(dirname "$0")/.."

paketi=""
[ -x /usr/bin/pg_ctlcluster ] && ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1 || paketi="$paketi postgresql"
command -v xvfb-run >/dev/null || paketi="$paketi xvfb xauth"
command -v mvn >/dev/null || paketi="$paketi maven"
if [ -n "$paketi" ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $paketi >/dev/null
fi

if ! pg_isready -q -h localhost; then
    pg_ctlcluster --skip-systemctl-redirect "$(ls /etc/postgresql | head -1)" main start
    for i in $(seq 30); do pg_isready -q -h localhost && break; sleep 1; done
fi

runuser -u postgres -- psql -q -v ON_ERROR_STOP=1 <<'SQL'
SELECT 'CREATE ROLE komerc LOGIN PASSWORD ''komerc''' WHERE NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = 'komerc')\gexec
DROP DATABASE IF EXISTS komerc_test;
CREATE DATABASE komerc_test OWNER komerc;
SQL
export PGPASSWORD=komerc
psql -q -h localhost -U komerc -d komerc_test -v ON_ERROR_STOP=1 -f src/main/resources/db/schema.sql -f src/test/resources/testdata.sql

xvfb-run -a -s "-screen 0 1600x1000x24" mvn -B test
