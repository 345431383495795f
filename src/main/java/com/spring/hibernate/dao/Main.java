/*
 * Prints one fixed line to standard output and uses no DAO class.
 */
package com.spring.hibernate.dao;

public class Main {
	public static void main(String[] args) {
		System.out.println("Jordan, HibernateDAO");
	}
}
