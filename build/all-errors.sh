#!/usr/bin/env bash
# Compiles every source file of src/main/java, those in build/not-in-build.txt included, apart from the
# build (target/all-src, target/all-classes), and prints the compilers' errors: Kotlin's first, then
# javac's for every Java file, against the Kotlin classes of the normal build (run `mvn compile` first).
set -u
cd "$(dirname "$0")/.."
mvn -B -q -Dstaging=all -Dclasses.dir=all-classes compile 2>&1 | grep -E '^\[(ERROR|WARNING)\] (file:|/)|^e: ' | grep -v WARNING
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null
mkdir -p target/all-javac
find target/all-src target/generated-sources/r -name '*.java' > target/all-java-files.txt
javac -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d target/all-javac \
  -cp "target/all-classes:target/classes:$(cat target/classpath.txt)" @target/all-java-files.txt 2>&1 | grep -E '^target/all-src/.*error:' || true
