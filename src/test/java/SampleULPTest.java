/*
 * SampleULP run as a user runs it, and the parse rules that IntroduceVisitor rests on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;

/**
 * Runs SampleULP in a separate JVM through ULTestSupport.java and checks its exit status and
 * printed text, then parses UL text in this JVM through ULTestSupport.parse and checks the
 * ClassDef and LinkDef objects that IntroduceVisitor collects. The assertions expect both lists in
 * the order the classes and links are written.
 */
public class SampleULPTest {
	@Test
	public void printsTheSummaryOfTheExample() throws Exception {
		Object[] r = ULTestSupport.java("SampleULP", "examples/sample.ul");
		assertEquals(0, r[0]);
		assertEquals(String.join("\n", "Reading from examples/sample.ul", "--- START ---", "2", "entity",
				"abstract", "Shape", "1", "name", "String", "0", "area", "double", "2", "Shape", "Base",
				"--- END ---", ""), r[1]);
	}

	@Test
	public void wrongArgumentCountPrintsUsageAndBadFileSaysOops() throws Exception {
		Object[] r = ULTestSupport.java("SampleULP");
		assertEquals(255, r[0]);
		assertEquals("USAGE: SampleULP [IN FILE]\n", r[1]);

		File bad = File.createTempFile("bad", ".ul");
		bad.deleteOnExit();
		Files.writeString(bad.toPath(), "class A {\n\t+ x :\n}\n");
		r = ULTestSupport.java("SampleULP", bad.getPath());
		String out = (String) r[1];
		assertTrue(out, out.contains("Oops.\nEncountered \" \"}\" \"} \"\" at line 3, column 1."));
	}

	@Test
	public void classHeaderFields() throws Exception {
		ArrayList classes = ULTestSupport.parse(
				"class <<entity>> {abstract} Shape { }\nclass Plain { }").getClsArray();
		ClassDef shape = (ClassDef) classes.get(0);
		assertEquals("entity", shape.getStereoType());
		assertEquals("abstract", shape.getConstraint());
		assertEquals("Shape", shape.getClassName());
		ClassDef plain = (ClassDef) classes.get(1);
		// A class written without a stereotype or constraint keeps empty strings for them, not
		// null.
		assertEquals("", plain.getStereoType());
		assertEquals("", plain.getConstraint());
		assertEquals("Plain", plain.getClassName());
	}

	@Test
	public void linksFromHeaderAndStatementWithHeadsLinesAndStereotype() throws Exception {
		ArrayList links = ULTestSupport.parse(
				"class A ---|> B --- C { }\nD <|+++++ E <<use>> ---> F\nG <C>---- H").getLnkArray();
		// Each entry is left class, left head, line, right head and right class. "A ---|> B --- C"
		// in a header yields two links chained through B, and "D <|+++++ E <<use>> ---> F" yields
		// D to E and E to F, with the long plus line read as "+++".
		String[] expected = { "A,,---,|>,B", "B,,---,,C", "D,<|,+++,,E", "E,,---,>,F", "G,<C>,---,,H" };
		assertEquals(expected.length, links.size());
		for (int i = 0; i < expected.length; i++) {
			LinkDef ld = (LinkDef) links.get(i);
			assertEquals(expected[i], String.join(",", ld.getLClassName(), ld.getLArrowHead(),
					ld.getLineType(), ld.getRArrowHead(), ld.getRClassName()));
		}
	}

	@Test
	public void theFourVisibilities() throws Exception {
		ClassDef cd = (ClassDef) ULTestSupport.parse("class V { + a - b # c ~ d : long + m() : void }")
				.getClsArray().get(0);
		// The symbols + - # ~ give 0 to 3 in written order, the indexes of
		// ULPConstants.ulpConstantsName.
		for (int i = 0; i < 4; i++) {
			assertEquals(i, ((PropartyDef) cd.getPropartyDef().get(i)).getVisibility());
		}
		// Only d is written with a type, so a, b and c are the untyped properties here.
		assertEquals("long", ((PropartyDef) cd.getPropartyDef().get(3)).getType());
		assertEquals("m", ((MethodDef) cd.getMethodDef().get(0)).getMethodName());
	}
}
