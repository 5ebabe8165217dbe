/*
 * Repository for PrpdRisk whose finders always filter by validity flag and optionally by company
 * code, class code or both; specification queries handle any other combination.
 */
package ralbero.basic.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import ralbero.basic.model.PrpdRisk;

public interface PrpdRiskRepos extends JpaRepository<PrpdRisk, String>, JpaSpecificationExecutor<PrpdRisk> {

    List<PrpdRisk> findByValidInd(String validInd);

    /**
     * Derived names must match the entity property exactly, so comcode is spelled here as the
     * PrpdRisk property requires.
     */
    List<PrpdRisk> findByValidIndAndComcode(String validInd, String comcode);

    List<PrpdRisk> findByValidIndAndComcodeAndClassCode(String validInd, String comcode, String classCode);

    List<PrpdRisk> findByValidIndAndClassCode(String validInd, String classCode);
}
