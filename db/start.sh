#!/usr/bin/env bash
# Starts the project's own MariaDB on 127.0.0.1:3306 with lower_case_table_names=1, root's password
# root, and db/schema.sql loaded. Its files live outside the work tree, in $JDBCTEST_DB_DIR; the
# system's own MariaDB setup is not read or changed. A server that already answers is left alone.
set -eu
schema="$(cd "$(dirname "$0")" && pwd)/schema.sql"
dir=${JDBCTEST_DB_DIR:-/var/tmp/jdbcTest-mariadb}
client() { mariadb --no-defaults --protocol=tcp -h127.0.0.1 -P3306 -uroot "$@"; }

if client -proot -e 'SELECT 1' >/dev/null 2>&1; then
	echo "MariaDB already answers on 127.0.0.1:3306"
	exit 0
fi
mkdir -p "$dir"
if [ ! -d "$dir/data/mysql" ]; then
	mariadb-install-db --no-defaults --user="$(id -un)" --datadir="$dir/data" >"$dir/install.log" 2>&1 \
		|| { cat "$dir/install.log"; exit 1; }
fi
setsid mariadbd --no-defaults --user="$(id -un)" --datadir="$dir/data" --socket="$dir/mariadbd.sock" \
	--pid-file="$dir/mariadbd.pid" --bind-address=127.0.0.1 --port=3306 \
	--lower-case-table-names=1 </dev/null >"$dir/server.log" 2>&1 &
for i in $(seq 60); do
	mariadb-admin --no-defaults --socket="$dir/mariadbd.sock" ping >/dev/null 2>&1 && break
	sleep 0.5
done
# In a new data directory only this system user gets in, through the socket: it sets root's password.
mariadb --no-defaults --socket="$dir/mariadbd.sock" -u"$(id -un)" \
	-e "ALTER USER root@localhost IDENTIFIED BY 'root'" 2>/dev/null || true
client -proot <"$schema" || { cat "$dir/server.log"; exit 1; }
echo "MariaDB started on 127.0.0.1:3306 (files in $dir)"
