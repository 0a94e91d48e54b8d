build:
	javac -d target $$(find src/main stubs example -name '*.java')

test: build
	for a in '' 'playback=true resource=/rows.csv' resource=none; do timeout 5 java -cp target:src/test \
	  CsvPlayback resource=src/test/rows.csv delimiter=';' messagesPerPoll=2 fetchIntervalMillis=9 $$a | head -6; \
	done | diff - src/test/expected.txt
