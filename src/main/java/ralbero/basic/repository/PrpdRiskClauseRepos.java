/*
 * Repository for PrpdRiskClause whose finders return clauses by validity flag, optionally narrowed
 * to one risk code, with specifications covering other filters.
 */
package ralbero.basic.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import ralbero.basic.model.PrpdRiskClause;

public interface PrpdRiskClauseRepos extends JpaRepository<PrpdRiskClause, String>, JpaSpecificationExecutor<PrpdRiskClause> {

    List<PrpdRiskClause> findByValidInd(String validInd);

    List<PrpdRiskClause> findByRiskCodeAndValidInd(String riskCode, String validInd);
}
