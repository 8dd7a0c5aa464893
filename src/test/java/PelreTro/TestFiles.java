package PelreTro;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * ReadTxtData reads fixed file names from the working directory (target/test-work): each test
 * puts there copies of the shipped data files, or broken variants of them.
 */
class TestFiles {

	static final String[] NAMES = {"token.txt", "animData.txt", "startFrame.txt", "sequence.txt", "morph.txt"};

	static void copyShipped() throws IOException {
		Path root = Paths.get(System.getProperty("basedir"));
		for (String name : NAMES) {
			Files.copy(root.resolve(name), Paths.get(name), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	static void write(String name, String content) throws IOException {
		Files.write(Paths.get(name), content.getBytes(StandardCharsets.UTF_8));
	}

	static void delete(String name) throws IOException {
		Files.deleteIfExists(Paths.get(name));
	}

	/** Replaces the first line starting with prefix by replacement (null drops it). */
	static void replaceLine(String name, String prefix, String replacement) throws IOException {
		StringBuilder out = new StringBuilder();
		boolean done = false;
		for (String line : Files.readAllLines(Paths.get(name), StandardCharsets.UTF_8)) {
			if (!done && line.startsWith(prefix)) {
				done = true;
				if (replacement != null) {
					out.append(replacement).append('\n');
				}
			} else {
				out.append(line).append('\n');
			}
		}
		write(name, out.toString());
	}

	/** An animData.txt line: token, frames, speed 256, and a 1 on actionFrame (-1 for none). */
	static String animLine(String token, int frames, int actionFrame) {
		StringBuilder line = new StringBuilder(token + "\t" + frames + "\t256");
		for (int i = 0; i < 144; i++) {
			line.append(i == actionFrame ? "\t1" : "\t0");
		}
		return line.toString();
	}
}
