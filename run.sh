#!/bin/bash
# Runs the app: starts the API server stand-in on port 8080, then the launcher activity under
# Robolectric (the app's host here), which prints the screen's texts and writes target/screen.png.
set -e
cd "$(dirname "$0")"
mvn -B -q process-test-classes dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java -cp "target/classes:$(cat target/cp.txt)" apiserver.ApiServer 8080 &
SERVER=$!
trap 'kill $SERVER' EXIT
sleep 2
mvn -B -q surefire:test -Dtest=AppLauncher -Dapi.base=http://127.0.0.1:8080/
