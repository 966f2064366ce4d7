#!/bin/sh
# Stand-in for starting a Minecraft server: builds the stand-ins and the plug-in, then starts the
# stand-in server (CraftServer) in the folder $1 (default: server) with plugins/SmartGolems.jar.
# Its console reads standard input, one line at a time.
set -e
root=$(cd "$(dirname "$0")/.." && pwd)
folder=${1:-server}
mvn -q -B -f "$root/stubs/pom.xml" install org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies </dev/null >&2
mvn -q -B -f "$root/pom.xml" package -DskipTests </dev/null >&2
mkdir -p "$folder/plugins"
cp "$root/target/SmartGolems.jar" "$folder/plugins/"
cd "$folder"
exec java -cp "$root/stubs/target/server-1.0.jar:$root/stubs/target/dependency/*" org.bukkit.craftbukkit.v1_8_R1.CraftServer
