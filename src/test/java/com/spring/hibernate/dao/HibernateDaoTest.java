/*
 * Tests HibernateDao against a fresh H2 schema for each test, seeded with apple, pear and plum in
 * that order. The factory is closed after each test. The expected lists follow that save order.
 * One test also captures standard output to check what Main prints.
 */
package com.spring.hibernate.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.hibernate.SessionFactory;
import org.hibernate.criterion.Restrictions;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.spring.hibernate.dao.Example.Word;

public class HibernateDaoTest {
	
	private SessionFactory sessionFactory;
	/**
	 * JUnit makes a new test instance per test method, so each test gets its own DAO.
	 */
	private HibernateDao dao=new HibernateDao();
	private Word apple;
	
	@Before
	public void setUp() {
		sessionFactory=Example.sessionFactory();
		dao.setSessionFactory(sessionFactory);
		// apple is kept so its generated id can be looked up.
		apple=dao.save(new Word("apple"));
		dao.save(new Word("pear"));
		dao.save(new Word("plum"));
	}
	
	@After
	public void tearDown() {
		sessionFactory.close();
	}
	
	@Test
	public void mainPrintsItsLine() {
		PrintStream out=System.out;
		ByteArrayOutputStream printed=new ByteArrayOutputStream();
		// Autoflush makes sure the text reaches the buffer before it is read.
		System.setOut(new PrintStream(printed, true));
		try {
			Main.main(new String[0]);
		} finally {
			// Restoring in finally keeps a failing main from leaving System.out redirected for
			// later tests.
			System.setOut(out);
		}
		// println ends with the platform separator, so the expected text uses it too.
		assertEquals("Jordan, HibernateDAO"+System.lineSeparator(), printed.toString());
	}
	
	@Test
	public void findByIdGivesTheSavedRowOrNull() {
		assertEquals("apple", dao.findById(Word.class, apple.id).text);
		assertNull(dao.findById(Word.class, -1L));
	}
	
	@Test
	public void findAllListsEveryRowOrAZeroBasedPage() {
		assertEquals("[apple, pear, plum]", dao.findAll(Word.class).toString());
		// Starts at index 1 and takes two rows, which skips apple.
		assertEquals("[pear, plum]", dao.findAll(Word.class, 1, 2).toString());
	}
	
	@Test
	public void findByMatchesAllConditionsAndPagesTheFilteredRows() {
		assertEquals("[apple, pear, plum]", dao.findBy(Word.class).toString());
		// Both conditions must hold: like keeps pear and plum, then ne drops pear.
		assertEquals("[plum]", dao.findBy(Word.class, Restrictions.like("text", "p%"), Restrictions.ne("text", "pear")).toString());
		// Paging runs on the filtered rows: [pear, plum] minus the first gives [plum], well under
		// the limit of five.
		assertEquals("[plum]", dao.findBy(Word.class, 1, 5, Restrictions.like("text", "p%")).toString());
	}
}
