/*
 * Builds a Hibernate session factory over an in-memory H2 database mapping one Word entity, then
 * drives HibernateDao through it from main. main saves one Word per argument and prints what each
 * lookup returns. The DAO gets the factory through setSessionFactory before any call, and the try
 * block closes the factory at the end.
 */
package com.spring.hibernate.dao;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.criterion.Restrictions;

/**
 * Runs each DAO call on an in-memory H2 database, one Word row per command-line argument.
 */
public class Example {
	
	@Entity(name="Word")
	public static class Word {
		@Id
		@GeneratedValue
		Long id;
		String text;
		
		/**
		 * Hibernate builds loaded rows through this no-argument constructor.
		 */
		Word() {
		}
		
		Word(String text) {
			this.text=text;
		}
		
		@Override
		public String toString() {
			// Lists of words then print as their texts, e.g. [apple, pear, plum].
			return text;
		}
	}
	
	/**
	 * Each call makes the schema anew, so the table starts empty.
	 */
	public static SessionFactory sessionFactory() {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive when its connections close.
		return new Configuration()
				.setProperty("hibernate.connection.url", "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1")
				.setProperty("hibernate.hbm2ddl.auto", "create")
				.addAnnotatedClass(Word.class)
				.buildSessionFactory();
	}
	
	public static void main(String[] args) {
		try (SessionFactory sessionFactory=sessionFactory()) {
			HibernateDao dao=new HibernateDao();
			dao.setSessionFactory(sessionFactory);
			// Stays null when no arguments are given.
			Long lastId=null;
			for(String arg: args) {
				// The id is read off the returned entity after Hibernate has assigned it.
				lastId=dao.save(new Word(arg)).id;
			}
			System.out.println("findAll: "+dao.findAll(Word.class));
			System.out.println("findAll(1, 2): "+dao.findAll(Word.class, 1, 2));
			System.out.println("findById("+lastId+"): "+dao.findById(Word.class, lastId));
			System.out.println("findById(-1): "+dao.findById(Word.class, -1L));
			System.out.println("findBy(text like 'p%'): "+dao.findBy(Word.class, Restrictions.like("text", "p%")));
			// With arguments apple pear plum, the filter keeps pear and plum; skipping one and
			// taking one prints [plum].
			System.out.println("findBy(1, 1, text like 'p%'): "+dao.findBy(Word.class, 1, 1, Restrictions.like("text", "p%")));
		}
	}
}
